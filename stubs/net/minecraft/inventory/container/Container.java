// Stand-in for Minecraft 1.16.5 (host): containers (menus).
package net.minecraft.inventory.container;

public abstract class Container {
}
