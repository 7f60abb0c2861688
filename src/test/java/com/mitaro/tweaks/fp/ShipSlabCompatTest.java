/*
 * Tests ShipSlabCompat.doubleSlabsMatches, which decides whether the Double Slabs block at a
 * position counts as a given material. It matches when either stored half in its tile entity has
 * that material, and an empty half matches nothing, not even AIR. A slab without its tile entity,
 * or a plain block carrying a slab tile entity, never matches.
 */
package com.mitaro.tweaks.fp;

import static com.mitaro.tweaks.fp.ShipSlabCompat.doubleSlabsMatches;
import static org.junit.jupiter.api.Assertions.*;

import cjminecraft.doubleslabs.common.blocks.DoubleSlabBlock;
import cjminecraft.doubleslabs.common.tileentity.SlabTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

class ShipSlabCompatTest {
    private static final Material WOOD = Material.field_151575_d, GLASS = Material.field_151592_s, AIR = Material.field_151579_a;

    private static AbstractBlock.Properties props(Material m) { return AbstractBlock.Properties.func_200945_a(m); }

    @Test
    void aDoubleSlabMatchesTheMaterialOfEitherHalf() {
        World world = new World(false);
        BlockPos pos = new BlockPos(0, 64, 0), bare = new BlockPos(1, 64, 0), plain = new BlockPos(2, 64, 0);
        Block slab = new DoubleSlabBlock(props(WOOD));
        world.func_180501_a(pos, slab.func_176223_P(), 3);
        SlabTileEntity te = new SlabTileEntity();
        world.func_175690_a(pos, te);
        // Only the negative half is set, and the positive half stays empty until later in the
        // test.
        te.getNegativeBlockInfo().setBlockState(new Block(props(GLASS)).func_176223_P());

        // Positive half empty: only the glass half counts.
        assertTrue(doubleSlabsMatches(world, pos, GLASS));
        assertFalse(doubleSlabsMatches(world, pos, WOOD));
        assertFalse(doubleSlabsMatches(world, pos, AIR));
        // Once the positive half is wood, both WOOD and GLASS match this position.
        te.getPositiveBlockInfo().setBlockState(new Block(props(WOOD)).func_176223_P());
        assertTrue(doubleSlabsMatches(world, pos, WOOD));

        // A slab without its tile entity, and another block (even over a slab's tile entity), do not match.
        world.func_180501_a(bare, slab.func_176223_P(), 3);
        assertFalse(doubleSlabsMatches(world, bare, WOOD));
        world.func_180501_a(plain, new Block(props(WOOD)).func_176223_P(), 3);
        // The same tile entity placed under a plain block shows that the block type decides, not
        // the mere presence of the tile entity.
        world.func_175690_a(plain, te);
        assertFalse(doubleSlabsMatches(world, plain, WOOD));
    }
}
