/*
 * Keeps one cache entry in static fields shared by every instance. A mismatch on any key, or an
 * entry at least ODYSSEY$CACHE_MS old, runs a fresh ChopUtil.isPartOfATree call that overwrites
 * the entry.
 */
package com.mitaro.patcher.mixin.treechop;

import ht.treechop.client.gui.screen.ChopIndicator;
import ht.treechop.common.util.ChopUtil;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Caches {@link ChopIndicator}'s {@code ChopUtil.isPartOfATree} check for up to a second. The cache keys on world,
 * position, block state and the leaves flag.
 */
@Mixin(value = ChopIndicator.class, remap = false)
public abstract class ChopIndicatorMixin {
    @Unique
    private static final long ODYSSEY$CACHE_MS = 1000L;

    @Unique
    private static World odyssey$world;
    @Unique
    private static BlockPos odyssey$pos;
    @Unique
    private static BlockState odyssey$state;
    @Unique
    private static boolean odyssey$leaves;
    @Unique
    private static boolean odyssey$result;
    @Unique
    private static long odyssey$time;

    @Redirect(method = "blockWouldBeChopped(Lnet/minecraft/util/math/BlockPos;)Z", at = @At(value = "INVOKE", target = "Lht/treechop/common/util/ChopUtil;isPartOfATree(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Z)Z"))
    private boolean odyssey$cachedIsPartOfATree(World world, BlockPos pos, boolean includeLeaves) {
        long now = System.currentTimeMillis();
        // The state is fetched first so that a block changed at the same position misses the
        // cache. The state is compared by reference.
        BlockState state = world.func_180495_p(pos);
        // On the first call odyssey$pos is null, so equals fails and the real check runs.
        if (world == odyssey$world && pos.equals(odyssey$pos) && state == odyssey$state
                && includeLeaves == odyssey$leaves && now - odyssey$time < ODYSSEY$CACHE_MS) {
            return odyssey$result;
        }

        boolean result = ChopUtil.isPartOfATree(world, pos, includeLeaves);
        odyssey$world = world;
        odyssey$pos = pos.func_185334_h();
        odyssey$state = state;
        odyssey$leaves = includeLeaves;
        odyssey$result = result;
        // The time is stamped at the call's start, so an entry made at 5000 ms is reused through
        // 5999 ms.
        odyssey$time = now;
        return result;
    }
}
