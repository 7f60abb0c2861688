// Stand-in for the DoubleSlabs mod: a block holding two slab halves in its tile entity.
package cjminecraft.doubleslabs.common.blocks;

import cjminecraft.doubleslabs.api.IBlockInfo;
import cjminecraft.doubleslabs.common.tileentity.SlabTileEntity;
import java.util.Optional;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class DynamicSlabBlock extends Block {
    public DynamicSlabBlock(AbstractBlock.Properties properties) { super(properties); }

    protected static Optional<IBlockInfo> half(IBlockReader world, BlockPos pos, boolean positive) {
        TileEntity te = world.func_175625_s(pos);
        if (!(te instanceof SlabTileEntity)) return Optional.empty();
        SlabTileEntity slab = (SlabTileEntity) te;
        return Optional.of(positive ? slab.getPositiveBlockInfo() : slab.getNegativeBlockInfo());
    }

    public static Optional<IBlockInfo> getAvailable(IBlockReader world, BlockPos pos) {
        Optional<IBlockInfo> positive = half(world, pos, true);
        if (positive.isPresent() && positive.get().getBlockState() != null) return positive;
        return half(world, pos, false).filter(info -> info.getBlockState() != null);
    }
}
