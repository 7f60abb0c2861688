// Stand-in for the TreeChop mod: the blocks a chop harvests.
package ht.treechop.common.util;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class ChopResult {
    private final List<TreeBlock> blocks;
    private final boolean felling;

    public ChopResult(List<TreeBlock> blocks, boolean felling) { this.blocks = blocks; this.felling = felling; }

    public boolean apply(BlockPos startPos, PlayerEntity chopper, ItemStack tool, boolean quotaConstrained) {
        AtomicInteger left = new AtomicInteger(blocks.size());
        blocks.forEach(b -> harvestWorldBlock(chopper, tool, left, 0, 0, b));
        return felling && !blocks.isEmpty();
    }

    private static void harvestWorldBlock(PlayerEntity harvester, ItemStack tool, AtomicInteger blocksLeft, int leavesChopRange, int logHarvestRange, TreeBlock block) {
        block.getWorld().func_175655_b(block.getPos(), true);
        blocksLeft.decrementAndGet();
    }
}
