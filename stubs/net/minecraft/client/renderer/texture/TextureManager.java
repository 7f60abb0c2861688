// Stand-in for Minecraft 1.16.5 (host): texture binding, kept as the last bound texture.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation bound;

    public void func_110577_a(ResourceLocation texture) {
        bound = texture;
        Minecraft.func_71410_x().func_228018_at_().drawn.add("bind " + texture);
    }
}
