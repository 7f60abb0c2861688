// Stand-in for the TreeChop mod: what counts as a log and a tree, and how many chops a tree takes.
package ht.treechop.common.util;

import ht.treechop.common.block.ChoppedLogBlock;
import ht.treechop.common.config.ConfigHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChopUtil {
    private static final Logger LOGGER = LogManager.getLogger("treechop");
    private static final ResourceLocation LOGS = new ResourceLocation("minecraft", "logs");
    private static final ResourceLocation LEAVES = new ResourceLocation("minecraft", "leaves");

    public static boolean isBlockALog(BlockState state) {
        Block block = state.func_177230_c();
        return block instanceof ChoppedLogBlock || block.getTags().contains(LOGS);
    }

    public static boolean isBlockALog(IWorld world, BlockPos pos) { return isBlockALog(world.func_180495_p(pos)); }

    public static boolean isBlockChoppable(IWorld world, BlockPos pos) { return isBlockALog(world, pos); }

    public static boolean isBlockLeaves(IWorld world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().getTags().contains(LEAVES);
    }

    public static boolean isPartOfATree(World world, BlockPos pos, boolean mustHaveLeaves) {
        if (!isBlockALog(world, pos)) return false;
        AtomicBoolean leaves = new AtomicBoolean();
        getTreeBlocks(world, pos, p -> isBlockLeaves(world, p), leaves);
        return !mustHaveLeaves || leaves.get();
    }

    public static Set<BlockPos> getTreeBlocks(World world, BlockPos pos, Predicate<BlockPos> isLeaves, AtomicBoolean touchesLeaves) {
        int max = ConfigHandler.COMMON.maxNumTreeBlocks.get();
        Set<BlockPos> logs = getConnectedBlocks(Collections.singletonList(pos), p -> BlockNeighbors.ADJACENTS_AND_DIAGONALS.asStream(p)
                .filter(q -> {
                    if (isLeaves.test(q)) touchesLeaves.set(true);
                    return isBlockALog(world, q);
                }), max);
        if (logs.size() >= max) LOGGER.warn("Tree at " + pos + " reached the limit of " + max + " blocks");
        return logs;
    }

    public static Set<BlockPos> getConnectedBlocks(Collection<BlockPos> start, Function<BlockPos, Stream<BlockPos>> neighbors, int maxBlocks) {
        return getConnectedBlocks(start, neighbors, maxBlocks, new AtomicInteger());
    }

    public static Set<BlockPos> getConnectedBlocks(Collection<BlockPos> start, Function<BlockPos, Stream<BlockPos>> neighbors, int maxBlocks, AtomicInteger steps) {
        Set<BlockPos> found = new LinkedHashSet<>(start);
        List<BlockPos> wave = new ArrayList<>(start);
        steps.set(0);
        while (!wave.isEmpty() && found.size() < maxBlocks) {
            List<BlockPos> next = new ArrayList<>();
            for (BlockPos p : wave)
                neighbors.apply(p).forEach(q -> { if (found.size() < maxBlocks && found.add(q)) next.add(q); });
            wave = next;
            steps.incrementAndGet();
        }
        return found;
    }

    public static int numChopsToFell(int numBlocks) {
        return numBlocks <= 0 ? 0 : (int) (1 + 10 * Math.log(1 + (numBlocks - 1) / 10.0));
    }

    public static int getNumChops(World world, Collection<BlockPos> positions) {
        int chops = 0;
        for (BlockPos pos : positions) {
            BlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() instanceof ChoppedLogBlock) chops += ((ChoppedLogBlock) state.func_177230_c()).getNumChops(state);
        }
        return chops;
    }
}
