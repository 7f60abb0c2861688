// Stand-in for the Rubidium mod: its block face culling check.
package me.jellysquid.mods.sodium.client.render.occlusion;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class BlockOcclusionCache {
    /**
     * Recomputed on every call here, unlike Rubidium, which caches face results.
     */
    public boolean shouldDrawSide(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        return Block.func_176225_a(state, world, pos, side);
    }
}
