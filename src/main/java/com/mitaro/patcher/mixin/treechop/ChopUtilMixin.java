package com.mitaro.patcher.mixin.treechop;

import ht.treechop.common.util.ChopUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.util.math.BlockPos;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Replaces {@link ChopUtil#getConnectedBlocks} with a breadth-first walk over a {@link HashSet}. The walk stops once
 * {@code maxBlocks} positions are collected or no new positions are found; {@code steps} counts the completed waves.
 */
@Mixin(value = ChopUtil.class, remap = false)
public abstract class ChopUtilMixin {

    /**
     * @reason breadth-first walk over a hash set
     */
    @Overwrite
    public static Set<BlockPos> getConnectedBlocks(Collection<BlockPos> start,
            Function<BlockPos, Stream<BlockPos>> neighbors, int maxBlocks, AtomicInteger steps) {
        // Hash-set membership makes the per-neighbour duplicate check constant time.
        Set<BlockPos> connected = new HashSet<>();
        List<BlockPos> frontier = new ArrayList<>(start);
        // Steps is reset here, so a caller's earlier count is discarded.
        steps.set(0);

        do {
            connected.addAll(frontier);
            // With maxBlocks 0 or fewer, the start positions are still added and the walk ends at
            // once, so the result may hold more than maxBlocks.
            if (connected.size() >= maxBlocks) {
                break;
            }

            // The next wave may add at most this many new positions
            int remaining = maxBlocks - connected.size();
            List<BlockPos> next = new ArrayList<>();
            for (BlockPos node : frontier) {
                Iterator<BlockPos> it = neighbors.apply(node).iterator();
                while (it.hasNext()) {
                    BlockPos pos = it.next();
                    // Adding to connected now, rather than when the wave is merged, stops a
                    // position reached from two frontier nodes from entering next twice.
                    if (connected.add(pos)) {
                        next.add(pos);
                        // For example, maxBlocks 10 with 7 collected leaves 3, so the wave stops
                        // after its third new position.
                        if (next.size() >= remaining) {
                            break;
                        }
                    }
                }
                if (next.size() >= remaining) {
                    break;
                }
            }
            frontier = next;
            // A wave cut short at the limit still counts as a step, and the empty last wave is
            // counted too.
            steps.incrementAndGet();
        } while (!frontier.isEmpty());

        return connected;
    }
}
