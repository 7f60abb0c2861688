package com.mitaro.patcher.client;

import com.mitaro.patcher.treechop.TreeChopDrops;

import ht.treechop.common.util.BlockNeighbors;
import ht.treechop.common.util.ChopUtil;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.ModelProperty;

/**
 * Finds the bark sprite a chopped log is drawn with: the particle sprite of an uncut log of its tree.
 */
public final class WoodSprites {
    /** The wood sprite of the {@code getQuads} call running on this thread, or null. */
    public static final ThreadLocal<TextureAtlasSprite> CURRENT = new ThreadLocal<>();

    /** Model data key of the wood sprite found for a chopped log. */
    public static final ModelProperty<TextureAtlasSprite> WOOD_SPRITE = new ModelProperty<>();

    private WoodSprites() {}

    /**
     * Returns the particle sprite of the first uncut log around {@code pos}, or null when no such log is near.
     * Lookups are cached per log block in {@code cache}.
     */
    public static TextureAtlasSprite find(IBlockDisplayReader level, BlockPos pos, ConcurrentHashMap<Block, Optional<TextureAtlasSprite>> cache) {
        // Neighbours are checked in BlockNeighbors order. The first log that is not itself chopped
        // wins, so a chopped log beside pos is skipped.
        BlockState log = BlockNeighbors.ADJACENTS_AND_DIAGONALS.asStream(pos)
                .map(level::func_180495_p)
                .filter(state -> ChopUtil.isBlockALog(state) && !TreeChopDrops.isChoppedLog(state))
                .findFirst().orElse(null);
        if (log == null) {
            return null;
        }
        // The cache is keyed by block and looks up its default state, so every state of one log
        // shares a sprite. A null sprite is cached as Optional.empty and is not looked up again.
        BlockModelShapes shapes = Minecraft.func_71410_x().func_175602_ab().func_175023_a();
        return cache.computeIfAbsent(log.func_177230_c(),
                block -> Optional.ofNullable(shapes.func_178122_a(block.func_176223_P()))).orElse(null);
    }
}
