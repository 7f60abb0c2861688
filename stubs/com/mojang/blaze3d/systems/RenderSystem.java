// Stand-in for Minecraft 1.16.5 (host): GL state calls; there is no GPU, so they change nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {}
    public static void color4f(float r, float g, float b, float a) {}
    public static void enableBlend() {}
    public static void enableAlphaTest() {}
}
