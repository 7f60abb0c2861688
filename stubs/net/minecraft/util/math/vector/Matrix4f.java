// Stand-in for Minecraft 1.16.5 (host): 4x4 pose matrix (identity; no transforms are applied here).
package net.minecraft.util.math.vector;

public final class Matrix4f {
}
