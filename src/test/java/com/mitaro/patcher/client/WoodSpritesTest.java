/*
 * Checks that WoodSprites.find takes the sprite of the first nearby log that isn't chopped. The
 * answer is cached per block, including when the block has no sprite, and find returns null when
 * no log is around.
 */
package com.mitaro.patcher.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import ht.treechop.common.block.ChoppedLogBlock;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class WoodSpritesTest {
    static final AbstractBlock.Properties WOOD = AbstractBlock.Properties.func_200945_a(Material.field_151575_d);

    @Test
    void aChoppedLogTakesTheBarkOfTheFirstUncutLogAroundIt() {
        Block chopped = new ChoppedLogBlock(WOOD).setRegistryName("test", "chopped_log");
        Block birch = new Block(WOOD).setRegistryName("test", "birch_log");
        Block oak = new Block(WOOD).setRegistryName("test", "oak_log");
        // Binding birch and oak to the minecraft logs tag is how the test makes them count as logs
        // for the search.
        BlockTags.bind(new ResourceLocation("minecraft", "logs"), birch, oak);
        World level = new World(true);
        BlockPos pos = new BlockPos(0, 64, 0);
        level.func_180501_a(pos, chopped.func_176223_P(), 3);
        level.func_180501_a(pos.func_177982_a(-1, -1, -1), chopped.func_176223_P(), 3); // first around: skipped
        level.func_180501_a(pos.func_177982_a(1, 1, 1), birch.func_176223_P(), 3);
        BlockModelShapes shapes = Minecraft.func_71410_x().func_175602_ab().func_175023_a();
        TextureAtlasSprite bark = new TextureAtlasSprite(new ResourceLocation("test:block/birch_log"), 0, 1, 0, 1);
        // Only birch gets a model sprite, so oak has none to find later.
        shapes.models.put(BlockModelShapes.func_209554_c(birch.func_176223_P()), () -> bark);
        ConcurrentHashMap<Block, Optional<TextureAtlasSprite>> cache = new ConcurrentHashMap<>();

        assertSame(bark, WoodSprites.find(level, pos, cache));
        // With the models gone, the second find can only get bark from the cache entry for birch.
        shapes.models.clear();
        assertSame(bark, WoodSprites.find(level, pos, cache)); // kept per block

        // Oak now sits where birch was and has no model sprite, so find returns null and caches an
        // empty Optional for oak.
        level.func_180501_a(pos.func_177982_a(1, 1, 1), oak.func_176223_P(), 3);
        assertNull(WoodSprites.find(level, pos, cache));
        assertEquals(Optional.empty(), cache.get(oak));
        // Nothing is set around y 100, so the search finds no log and returns null before the
        // cache is touched.
        assertNull(WoodSprites.find(level, new BlockPos(0, 100, 0), cache));
    }
}
