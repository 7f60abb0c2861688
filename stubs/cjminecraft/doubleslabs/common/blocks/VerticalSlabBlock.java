// Stand-in for the DoubleSlabs mod: vertical slabs, the positive half on the facing side.
package cjminecraft.doubleslabs.common.blocks;

import cjminecraft.doubleslabs.api.IBlockInfo;
import java.util.Optional;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class VerticalSlabBlock extends DynamicSlabBlock {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    public VerticalSlabBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(FACING); }

    public static Optional<IBlockInfo> getHalfState(IBlockReader world, BlockPos pos, double x, double z) {
        Direction facing = world.func_180495_p(pos).func_177229_b(FACING);
        double v = facing.func_176740_k() == Direction.Axis.X ? x : z;
        return half(world, pos, facing.func_176743_c() == Direction.AxisDirection.POSITIVE ? v > 0.5 : v < 0.5);
    }
}
