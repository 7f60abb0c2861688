// Stand-in for Minecraft 1.16.5 (host): a vertex buffer that keeps every finished vertex.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.ArrayList;
import java.util.List;

/**
 * Records each vertex as an object without needing begin or a vertex format, unlike vanilla's byte
 * buffer.
 */
public class BufferBuilder implements IVertexBuilder {
    public static final class Vertex {
        public double x, y, z;
        public int red, green, blue, alpha, overlay, light;
        public float u, v, normalX, normalY, normalZ;
    }

    public final List<Vertex> vertices = new ArrayList<>();
    private Vertex current = new Vertex();

    @Override public IVertexBuilder func_225582_a_(double x, double y, double z) { current.x = x; current.y = y; current.z = z; return this; }
    @Override public IVertexBuilder func_225586_a_(int r, int g, int b, int a) { current.red = r; current.green = g; current.blue = b; current.alpha = a; return this; }
    @Override public IVertexBuilder func_225583_a_(float u, float v) { current.u = u; current.v = v; return this; }
    @Override public IVertexBuilder func_227891_b_(int overlay) { current.overlay = overlay; return this; }
    @Override public IVertexBuilder func_227886_a_(int light) { current.light = light; return this; }
    @Override public IVertexBuilder func_225584_a_(float x, float y, float z) { current.normalX = x; current.normalY = y; current.normalZ = z; return this; }
    @Override public void func_181675_d() { vertices.add(current); current = new Vertex(); }
}
