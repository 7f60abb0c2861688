// Stand-in for Minecraft 1.16.5 (host): tooltip detail flag.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
