// Stand-in for Minecraft 1.16.5 (host): a sink for vertices.
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

public interface IVertexBuilder {
    IVertexBuilder func_225582_a_(double x, double y, double z);
    IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha);
    IVertexBuilder func_225583_a_(float u, float v);
    IVertexBuilder func_227891_b_(int overlay);
    IVertexBuilder func_227886_a_(int light);
    IVertexBuilder func_225584_a_(float x, float y, float z);
    void func_181675_d();

    /**
     * Both matrix overloads ignore their matrix in this stub, unlike Minecraft, which transforms
     * the vector by it.
     */
    default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        return func_225582_a_(x, y, z);
    }

    default IVertexBuilder func_227887_a_(Matrix3f matrix, float x, float y, float z) {
        return func_225584_a_(x, y, z);
    }
}
