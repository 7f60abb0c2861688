package com.mitaro.patcher.treechop;

import ht.treechop.common.util.ChopUtil;
import ht.treechop.common.util.TreeBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Per-thread context for a TreeChop chop operation, used to route drops of the harvested tree
 * blocks and to roll the extra logging drops once the chop has finished.
 */
public final class ChopHooks {

    private static final class Ctx {
        World world;
        BlockPos target;
        PlayerEntity player;
        ItemStack tool;
        boolean felling;
        Set<TreeBlock> logs;       // identity semantics: only these suppress vanilla drops
        List<TreeBlock> logList;   // iteration order for original-log resolution
        BlockState originalLog;    // resolved lazily on the first chopped log handled
        boolean originalResolved;
        BlockState loggingState;   // non-null => roll logging drops once at end()
    }

    private static final ThreadLocal<Ctx> CURRENT = new ThreadLocal<Ctx>();

    private ChopHooks() {}

    /**
     * Starts tracking a chop on this thread. Client worlds and creative players clear any context.
     */
    public static void begin(World world, BlockPos target, PlayerEntity player, ItemStack tool,
                             List<TreeBlock> logList, boolean felling) {
        if (world == null || world.func_201670_d() || player == null || player.func_184812_l_()) {
            CURRENT.remove();
            return;
        }
        Ctx c = new Ctx();
        c.world = world;
        c.target = target;
        c.player = player;
        c.tool = tool;
        c.felling = felling;
        c.logList = logList;
        // Identity set, so a TreeBlock that is equal but a distinct instance never matches and
        // keeps its vanilla drops.
        c.logs = Collections.newSetFromMap(new IdentityHashMap<TreeBlock, Boolean>());
        c.logs.addAll(logList);

        BlockState targetState = world.func_180495_p(target);
        // A target already chopped has lost its log type, so the type is recovered from the
        // connected uncut logs.
        BlockState source = TreeChopDrops.isChoppedLog(targetState)
                ? TreeChopDrops.findOriginalLog(world, Collections.singletonList(target))
                : targetState;
        // Logging drops are armed only for a real uncut log; otherwise loggingState stays null and
        // end() rolls nothing.
        if (source != null && !TreeChopDrops.isChoppedLog(source) && ChopUtil.isBlockALog(source)) {
            c.loggingState = source;
        }
        CURRENT.set(c);
    }

    /**
     * Ends the active chop; on success rolls the logging drops for the chopped log once.
     */
    public static void end(boolean success) {
        Ctx c = CURRENT.get();
        // Cleared before rolling, so any harvest fired while the drops spawn sees no active chop.
        CURRENT.remove();
        // A failed chop, or one begun on a client world or by a creative player, rolls nothing.
        if (success && c != null && c.loggingState != null && c.world instanceof ServerWorld) {
            rollLogging((ServerWorld) c.world, c.target, c.loggingState, c.player, c.tool);
        }
    }

    /**
     * @return {@code true} when {@code self} belongs to the active operation and its drops have
     *         been handled here.
     */
    public static boolean handleHarvest(TreeBlock self) {
        Ctx c = CURRENT.get();
        if (c == null || !c.logs.contains(self)) {
            return false;
        }
        // Outside felling the block's drops are suppressed completely; nothing is spawned here.
        if (!c.felling) {
            return true;
        }
        BlockPos pos = self.getPos();
        // Chopped logs drop as the tree's original log; anything else drops as itself.
        BlockState state = c.world.func_180495_p(pos);
        if (TreeChopDrops.isChoppedLog(state)) {
            // Resolved at most once per chop, even when the lookup returns null, so the connected
            // search is never repeated.
            if (!c.originalResolved) {
                List<BlockPos> positions = new ArrayList<BlockPos>(c.logList.size());
                for (TreeBlock t : c.logList) {
                    positions.add(t.getPos());
                }
                c.originalLog = TreeChopDrops.findOriginalLog(c.world, positions);
                c.originalResolved = true;
            }
            // With no uncut log nearby, a chopped log drops nothing.
            if (c.originalLog != null) {
                Block.func_220075_c(c.originalLog, c.world, pos);
            }
        } else {
            Block.func_220075_c(state, c.world, pos);
        }
        return true;
    }

    /**
     * Spawns only the drops the tool yields on top of the block's plain drops.
     */
    private static void rollLogging(ServerWorld world, BlockPos pos, BlockState state,
                                    PlayerEntity player, ItemStack tool) {
        List<ItemStack> drops = Block.func_220077_a(state, world, pos, null, player, tool);
        // Each plain drop is subtracted from matching tool drops, so only the surplus remains.
        // Example: tool gives 3 logs, plain gives 1, so 2 logs spawn.
        for (ItemStack baseStack : Block.func_220070_a(state, world, pos, null)) {
            int count = baseStack.func_190916_E();
            for (ItemStack matchStack : drops) {
                if (count <= 0) {
                    break;
                }
                // A match needs the same item and the same tag; other tool drops pass through
                // untouched.
                if (matchStack.func_190926_b() || !matchStack.func_77969_a(baseStack) || !ItemStack.func_77970_a(matchStack, baseStack)) {
                    continue;
                }
                int deduct = Math.min(count, matchStack.func_190916_E());
                matchStack.func_190918_g(deduct);
                count -= deduct;
            }
        }
        for (ItemStack stack : drops) {
            if (!stack.func_190926_b()) {
                Block.func_180635_a(world, pos, stack);
            }
        }
    }
}
