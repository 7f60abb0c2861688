// Stand-in for Minecraft 1.16.5 (host): a ray hit on a block.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult {
    private final Vector3d hitVec;

    /**
     * Face, position and inside flag are dropped here; Minecraft keeps them and returns them from
     * its getters.
     */
    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) { this.hitVec = hitVec; }

    public Vector3d func_216347_e() { return hitVec; }
}
