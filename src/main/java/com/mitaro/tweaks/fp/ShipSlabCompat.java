package com.mitaro.tweaks.fp;

import cjminecraft.doubleslabs.common.blocks.DynamicSlabBlock;
import cjminecraft.doubleslabs.common.tileentity.SlabTileEntity;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Bridge to the Double Slabs API, kept in its own class so that {@code cjminecraft.doubleslabs}
 * is only referenced from here.
 */
public final class ShipSlabCompat {

    /**
     * Holds only static members; never instantiated.
     */
    private ShipSlabCompat() {}

    /**
     * True if the Double Slabs slab at {@code pos} has at least one half whose material is
     * {@code material}.
     */
    public static boolean doubleSlabsMatches(World world, BlockPos pos, Material material) {
        // Checks the block type before reading the tile entity, so other blocks never cost a tile
        // entity lookup.
        BlockState state = world.func_180495_p(pos);
        if (!(state.func_177230_c() instanceof DynamicSlabBlock)) return false;
        TileEntity te = world.func_175625_s(pos);
        // A slab block without its tile entity, for example while still loading, counts as no
        // match.
        if (!(te instanceof SlabTileEntity)) return false;
        SlabTileEntity slab = (SlabTileEntity) te;
        BlockState positive = slab.getPositiveBlockInfo().getBlockState();
        BlockState negative = slab.getNegativeBlockInfo().getBlockState();
        // Either half may be empty, giving null; an empty half never matches.
        return (positive != null && positive.func_185904_a() == material)
                || (negative != null && negative.func_185904_a() == material);
    }
}
