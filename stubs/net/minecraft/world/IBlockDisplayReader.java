// Stand-in for Minecraft 1.16.5 (host): block access for rendering.
package net.minecraft.world;

public interface IBlockDisplayReader extends IBlockReader {
}
