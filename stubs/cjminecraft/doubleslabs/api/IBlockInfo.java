// Stand-in for the DoubleSlabs mod: one half of a slab block.
package cjminecraft.doubleslabs.api;

import net.minecraft.block.BlockState;

public interface IBlockInfo {
    BlockState getBlockState();

    void setBlockState(BlockState state);
}
