// Stand-in for Minecraft 1.16.5 (host): 3x3 normal matrix (identity; no transforms are applied here).
package net.minecraft.util.math.vector;

public final class Matrix3f {
}
