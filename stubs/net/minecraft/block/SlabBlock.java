// Stand-in for Minecraft 1.16.5 (host): slabs.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.SlabType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

/**
 * Only the slab type and waterlogged properties, the default state and the shapes are kept;
 * vanilla SlabBlock also handles placement, merging into double slabs and waterlogging.
 */
public class SlabBlock extends Block {
    public static final EnumProperty<SlabType> field_196505_a = BlockStateProperties.field_208145_at;
    public static final BooleanProperty field_204512_b = BlockStateProperties.field_208198_y;
    protected static final VoxelShape field_196506_b = Block.func_208617_a(0, 0, 0, 16, 8, 16);
    protected static final VoxelShape field_196507_c = Block.func_208617_a(0, 8, 0, 16, 16, 16);

    public SlabBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(field_196505_a, SlabType.BOTTOM).func_206870_a(field_204512_b, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_196505_a, field_204512_b); }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
        switch (state.func_177229_b(field_196505_a)) {
            case TOP: return field_196507_c;
            case BOTTOM: return field_196506_b;
            default: return VoxelShapes.func_197868_b();
        }
    }
}
