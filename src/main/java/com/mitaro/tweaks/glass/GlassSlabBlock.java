package com.mitaro.tweaks.glass;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SlabBlock;
import net.minecraft.state.properties.SlabType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * A slab of glass whose faces cull against copies of itself and against its source block.
 */
public class GlassSlabBlock extends SlabBlock {
    /** The full glass block this slab is made of, or null if it is not present. */
    private final Block source;

    public GlassSlabBlock(AbstractBlock.Properties properties, Block source) {
        super(properties);
        this.source = source;
    }

    public Block getSource() {
        return source;
    }

    /**
     * The key this glass is matched by when culling: the source block, else this slab itself.
     */
    public Block glassKey() {
        // Slabs sharing one source share one key, so different slab types of the same glass cull
        // each other.
        return source != null ? source : this;
    }

    /**
     * Hides faces against the same slab or against the source block where they cover each other,
     * otherwise defers to {@link SlabBlock}.
     */
    @Override
    public boolean func_200122_a(BlockState state, BlockState adjacent, Direction side) {
        SlabType type = state.func_177229_b(SlabBlock.field_196505_a);

        // vertical faces: hidden only where both blocks fill the touching half
        if (side == Direction.UP || side == Direction.DOWN) {
            // Two of these slabs hide an up or down face only when this slab fills the touching
            // half and the other fills the half facing it.
            if (adjacent.func_177230_c() == this) {
                SlabType otherType = adjacent.func_177229_b(SlabBlock.field_196505_a);
                return side == Direction.UP
                        ? type != SlabType.BOTTOM && otherType != SlabType.TOP
                        : type != SlabType.TOP && otherType != SlabType.BOTTOM;
            }
            // The full source block hides the face only if this slab reaches that face.
            if (source != null && adjacent.func_177230_c() == source) return side == Direction.UP ? type != SlabType.BOTTOM : type != SlabType.TOP;
            return super.func_200122_a(state, adjacent, side);
        }
        if( adjacent.func_177230_c() == this ) {
            SlabType otherType = adjacent.func_177229_b(SlabBlock.field_196505_a);
            //hidden when the other slab covers this one's half
            return otherType == SlabType.DOUBLE || otherType == type;
        } else if (source != null && adjacent.func_177230_c() == source ) {
            // Horizontal side against the full block: it always covers the slab's side.
            return true;
        } else {
            return super.func_200122_a(state, adjacent, side);
        }
    }

    /**
     * A brightness of 1 means no ambient-occlusion darkening.
     */
    @Override
    public float func_220080_a(BlockState state, IBlockReader reader, BlockPos pos) { return 1F; } //no ambient-occlusion darkening

    /**
     * Always true, as for glass.
     */
    @Override
    public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
        return true;
    }
}
