// Stand-in for the TreeChop mod: a log that has been chopped, with its chop count.
package ht.treechop.common.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;

public class ChoppedLogBlock extends Block {
    public static final IntegerProperty CHOP_COUNT = IntegerProperty.func_177719_a("chops", 1, 7);

    public ChoppedLogBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(CHOP_COUNT, 1));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(CHOP_COUNT); }

    public int getNumChops(BlockState state) { return state.func_177229_b(CHOP_COUNT); }
}
