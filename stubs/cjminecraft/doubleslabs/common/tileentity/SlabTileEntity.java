// Stand-in for the DoubleSlabs mod: the tile entity keeping both slab halves.
package cjminecraft.doubleslabs.common.tileentity;

import cjminecraft.doubleslabs.api.IBlockInfo;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class SlabTileEntity extends TileEntity {
    private final IBlockInfo positive = new Half(), negative = new Half();

    public static final TileEntityType<SlabTileEntity> TYPE = new TileEntityType<>(SlabTileEntity::new);

    public SlabTileEntity() { super(TYPE); }

    public IBlockInfo getPositiveBlockInfo() { return positive; }
    public IBlockInfo getNegativeBlockInfo() { return negative; }

    private class Half implements IBlockInfo {
        private BlockState state;

        public BlockState getBlockState() { return state; }

        public void setBlockState(BlockState state) { this.state = state; }
    }
}
