/*
 * Turns broken chopped logs back into drops of the tree's original log, rolls the extra drops a
 * tool adds when one log is chopped, and reports chop progress for a log. findOriginalLog
 * underlies the first two: it searches the logs connected to a position and picks the most common
 * non-chopped log block, which onBreak and rollLoggingForChop then use in place of the chopped
 * block. chopCounts works separately from the drop code, reading the tree's size and the chops
 * already made nearby.
 */
package com.mitaro.patcher.treechop;

import ht.treechop.common.block.ChoppedLogBlock;
import ht.treechop.common.config.ConfigHandler;
import ht.treechop.common.util.BlockNeighbors;
import ht.treechop.common.util.ChopUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Drop handling and chop-count helpers for the TreeChop compat layer.
 */
public final class TreeChopDrops {

    /**
     * Cap on connected positions gathered by the search in findOriginalLog, which bounds the work
     * on very large trees.
     */
    private static final int MAX_SEARCH_BLOCKS = 320;

    private TreeChopDrops() {
    }

    public static boolean isChoppedLog(BlockState state) {
        return state.func_177230_c() instanceof ChoppedLogBlock;
    }

    /**
     * Finds the most common non-chopped log block among the logs connected to the given
     * positions, or {@code null} when there is none.
     */
    public static BlockState findOriginalLog(IWorld world, Collection<BlockPos> chopped) {
        // Collects logs reachable through face, edge and corner neighbours, so diagonal branches
        // are included.
        Set<BlockPos> found = ChopUtil.getConnectedBlocks(chopped, pos ->
                BlockNeighbors.ADJACENTS_AND_DIAGONALS.asStream(pos)
                        .filter(p -> ChopUtil.isBlockALog(world, p)), MAX_SEARCH_BLOCKS);
        // Makes sure the starting positions are counted too; being a set, repeats are harmless.
        found.addAll(chopped);

        Map<Block, Integer> counts = new HashMap<>();
        Map<Block, BlockState> samples = new HashMap<>();
        for (BlockPos pos : found) {
            BlockState state = world.func_180495_p(pos);
            // Chopped logs carry no original type, so only real, unchopped logs vote.
            if (isChoppedLog(state) || !ChopUtil.isBlockALog(state)) {
                continue;
            }
            Block block = state.func_177230_c();
            counts.merge(block, 1, Integer::sum);
            samples.putIfAbsent(block, state);
        }

        Block best = null;
        int bestCount = 0;
        // Keeps the block with the strictly highest count, e.g. five oak against three birch picks
        // oak; on a tie, whichever HashMap yields first wins.
        for (Map.Entry<Block, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > bestCount) {
                bestCount = entry.getValue();
                best = entry.getKey();
            }
        }
        // The first state seen for the winning block is returned, so its properties come from one
        // real log.
        return best == null ? null : samples.get(best);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBreak(BlockEvent.BreakEvent event) {
        // Runs at lowest priority and only reacts to chopped logs broken on a server world.
        if (!TreeChopDrops.isChoppedLog(event.getState()) || !(event.getWorld() instanceof ServerWorld)) {
            return;
        }
        // Without a player, or for creative players, the block is left to its normal handling.
        if (event.getPlayer() == null || event.getPlayer().func_184812_l_()) {
            return;
        }
        World world = (World) event.getWorld();
        BlockPos pos = event.getPos();
        // Returns null when no unchopped log is connected, in which case nothing extra is dropped.
        BlockState original = findOriginalLog(world, Collections.singletonList(pos));

        // A broken chopped log drops as the tree's original log.
        if (original != null) {
            Block.func_220054_a(original, world, pos, null, event.getPlayer(), event.getPlayer().func_184614_ca());
        }
    }

    /**
     * Rolls the logging drops for a single chop of the log at {@code target}.
     */
    public static void rollLoggingForChop(World world, BlockPos target,
                                          PlayerEntity player, ItemStack tool) {
        // Client worlds, missing players and creative players get no logging drops.
        if (!(world instanceof ServerWorld) || player == null || player.func_184812_l_()) {
            return;
        }
        BlockState state = world.func_180495_p(target);
        BlockState source = isChoppedLog(state) ? findOriginalLog(world, Collections.singletonList(target)) : state;
        // Bails out when no original could be found or the target is not a plain log.
        if (source == null || isChoppedLog(source) || !ChopUtil.isBlockALog(source)) {
            return;
        }
        rollOnce((ServerWorld) world, target, source, player, tool);
    }

    /**
     * Spawns only the drops the tool yields on top of the block's plain drops.
     */
    private static void rollOnce(ServerWorld world, BlockPos pos, BlockState state,
                                 PlayerEntity player, ItemStack tool) {
        // Full drop list for the log when broken with this tool and player.
        List<ItemStack> drops = Block.func_220077_a(state, world, pos, null, player, tool);
        // Subtracts the plain drops from the tool drops, e.g. tool drops of three logs against a
        // plain drop of one leaves two logs to spawn.
        for (ItemStack baseStack : Block.func_220070_a(state, world, pos, null)) {
            int count = baseStack.func_190916_E();
            for (ItemStack matchStack : drops) {
                if (count <= 0) {
                    break;
                }
                // A tool stack is only reduced when it is non-empty and passes both equality
                // checks against the plain stack.
                if (matchStack.func_190926_b() || !matchStack.func_77969_a(baseStack)
                        || !ItemStack.func_77970_a(matchStack, baseStack)) {
                    continue;
                }
                // Reduces the stack in place, so later plain stacks see the lowered count.
                int deduct = Math.min(count, matchStack.func_190916_E());
                matchStack.func_190918_g(deduct);
                count -= deduct;
            }
        }
        // Stacks reduced to empty are skipped; the rest spawn at the log's position.
        for (ItemStack stack : drops) {
            if (!stack.func_190926_b()) {
                Block.func_180635_a(world, pos, stack);
            }
        }
    }

    /**
     * Returns {current chops, chops needed to fell} for the log at {@code pos}, or {@code null}
     * when it isn't part of a choppable tree.
     */
    public static int[] chopCounts(World world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        if (!ChopUtil.isBlockALog(state)) {
            return null;
        }
        // Chopped logs skip the tree check, since they already belong to a tree being chopped.
        if (!isChoppedLog(state) && !ChopUtil.isPartOfATree(world, pos, true)) {
            return null;
        }
        // Tree size comes from logs reached sideways and upward, capped by the configured maximum,
        // and is turned into the number of chops needed to fell it.
        int felling = ChopUtil.numChopsToFell(ChopUtil.getConnectedBlocks(
                Collections.singletonList(pos),
                p -> BlockNeighbors.HORIZONTAL_AND_ABOVE.asStream(p)
                        .filter(q -> ChopUtil.isBlockALog(world, q)),
                ConfigHandler.COMMON.maxNumTreeBlocks.get()).size());
        if (felling <= 0) {
            return null;
        }
        // Chops are summed over up to 64 choppable blocks whose height differs from pos by at most
        // three.
        Set<BlockPos> nearby = ChopUtil.getConnectedBlocks(
                Collections.singletonList(pos),
                p -> BlockNeighbors.ADJACENTS_AND_DIAGONALS.asStream(p)
                        .filter(q -> Math.abs(q.func_177956_o() - pos.func_177956_o()) < 4)
                        .filter(q -> ChopUtil.isBlockChoppable(world, q)),
                64);
        // Adds the probed log itself so its own chops always count.
        nearby.add(pos);
        int current = ChopUtil.getNumChops(world, nearby);
        // Current chops are capped at the felling count, e.g. 7 chops on a 5-chop tree reports 5 /
        // 5.
        return new int[]{Math.min(current, felling), felling};
    }
}
