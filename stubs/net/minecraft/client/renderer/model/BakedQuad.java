// Stand-in for Minecraft 1.16.5 (host): one baked model face.
package net.minecraft.client.renderer.model;

/**
 * Holds no vertex data, unlike Minecraft's quad.
 */
public class BakedQuad {
}
