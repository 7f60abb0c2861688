// Stand-in for Minecraft 1.16.5 (host): block rendering, reduced to its model shapes.
package net.minecraft.client.renderer;

public class BlockRendererDispatcher {
    private final BlockModelShapes shapes;

    public BlockRendererDispatcher(BlockModelShapes shapes) { this.shapes = shapes; }

    public BlockModelShapes func_175023_a() { return shapes; }
}
