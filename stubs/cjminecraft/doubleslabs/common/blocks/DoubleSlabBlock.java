// Stand-in for the DoubleSlabs mod: two horizontal slabs in one block, positive on top.
package cjminecraft.doubleslabs.common.blocks;

import cjminecraft.doubleslabs.api.IBlockInfo;
import java.util.Optional;
import net.minecraft.block.AbstractBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class DoubleSlabBlock extends DynamicSlabBlock {
    public DoubleSlabBlock(AbstractBlock.Properties properties) { super(properties); }

    public static Optional<IBlockInfo> getHalfState(IBlockReader world, BlockPos pos, double y) {
        return half(world, pos, y > 0.5);
    }
}
