/*
 * Overrides the neighbour-face check on LargeDoorBlock. Two adjacent doors of the same block with
 * matching FACING and OPEN values return true across vertical faces. While closed, they also
 * return true across horizontal faces that lie off their facing axis. Every other pairing falls
 * back to the inherited Block logic.
 */
package com.mitaro.patcher.mixin.door;

import com.mitaro.tweaks.door.LargeDoorBlock;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(value = LargeDoorBlock.class, remap = false)
public abstract class LargeDoorBlockMixin extends Block {

    /**
     * Present only so the class can extend Block; it just forwards the properties to the super
     * constructor.
     */
    private LargeDoorBlockMixin(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_200122_a(BlockState state, BlockState adjacent, Direction facing) {
        if (adjacent.func_177230_c() != this
                || adjacent.func_177229_b(LargeDoorBlock.FACING) != state.func_177229_b(LargeDoorBlock.FACING)
                || adjacent.func_177229_b(LargeDoorBlock.OPEN) != state.func_177229_b(LargeDoorBlock.OPEN)) {
            return super.func_200122_a(state, adjacent, facing);
        }
        // A neighbour directly above or below always matches here, whether the pair is open or
        // closed.
        if (facing.func_176740_k() == Direction.Axis.Y) return true;
        // Example: a closed pair facing north, so on axis Z, with the neighbour east, on axis X,
        // returns true. A neighbour to the north falls through to super.
        if (!state.func_177229_b(LargeDoorBlock.OPEN)
                && facing.func_176740_k() != state.func_177229_b(LargeDoorBlock.FACING).func_176740_k()) {
            return true;
        }
        return super.func_200122_a(state, adjacent, facing);
    }
}
