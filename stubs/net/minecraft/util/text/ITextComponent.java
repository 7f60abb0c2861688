// Stand-in for Minecraft 1.16.5 (host): chat/text components.
package net.minecraft.util.text;

public interface ITextComponent extends ITextProperties {
}
