// Stand-in for Minecraft 1.16.5 (host): text with a plain string form.
package net.minecraft.util.text;

public interface ITextProperties {
    String getString();
}
