package com.mitaro.tweaks.glass;

import cjminecraft.doubleslabs.common.blocks.DoubleSlabBlock;
import cjminecraft.doubleslabs.common.blocks.DynamicSlabBlock;
import cjminecraft.doubleslabs.common.blocks.VerticalSlabBlock;
import cjminecraft.doubleslabs.common.tileentity.SlabTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SlabBlock;
import net.minecraft.state.properties.SlabType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * Side culling for {@link GlassSlabBlock}s, their source blocks and Double Slabs slabs
 * ({@link DynamicSlabBlock}) made of them.
 * <p>
 * Each block is split into 8 corners, each holding a glass key (or nothing). A face is hidden only
 * when every filled corner on it is known glass and the neighbour holds the same key in the
 * mirrored corner; anything else is left to vanilla.
 */
public final class GlassCulling {
    /**
     * Holds only static members; never instantiated.
     */
    private GlassCulling() {}

    /**
     * {@code FALSE} hides the side, null leaves the decision to vanilla. Any error yields null.
     */
    public static Boolean shouldDrawSide(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        Block block = state.func_177230_c();
        // Cheap null-return for every block that is not glass-related
        try {
            // Any block that is not a glass slab, Double Slabs slab or glass source returns null
            // at once.
            if (block instanceof GlassSlabBlock || block instanceof DynamicSlabBlock || GlassSlabs.SOURCES.contains(block)) {
                return shouldDrawSideImpl(state, world, pos, side);
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Marks a corner filled with something that is not one of our glass slabs. */
    private static final Object OTHER = new Object();

    /**
     * Corner index: bit 0 is x, bit 1 is y, bit 2 is z, so (1,0,1) gives 5 and indexes run 0 to 7.
     */
    private static int idx(int x, int y, int z) { return x | (y << 1) | (z << 2); }
    private static int coord(int i, Direction.Axis axis) {
        // Reads back one axis bit of an index; for 5, X gives 1, Y gives 0 and Z gives 1.
        switch (axis) { case X: return i & 1; case Y: return (i >> 1) & 1; default: return (i >> 2) & 1; }
    }
    /** Whether corner {@code i} lies on the face toward {@code side}. */
    private static boolean onFace(int i, Direction side) {
        // A positive side picks the corners whose coordinate on that axis is 1, a negative side
        // those at 0.
        int want = side.func_176743_c() == Direction.AxisDirection.POSITIVE ? 1 : 0;
        return coord(i, side.func_176740_k()) == want;
    }
    private static int mirror(int i, Direction side) { // the corner seen from the other side
        // Flipping the side's axis bit gives the touching corner in the neighbour; for side east,
        // corner 5 maps to 4.
        switch (side.func_176740_k()) {
            case X: return i ^ 1;
            case Y: return i ^ 2;
            default: return i ^ 4;
        }
    }

    private static Object keyOf(BlockState s) {
        if (s == null) return null;
        Block b = s.func_177230_c();
        // Any non-glass half becomes OTHER, so it can never equal a glass key.
        return b instanceof GlassSlabBlock ? ((GlassSlabBlock) b).glassKey() : OTHER;
    }

    private static void fillHalf(Object[] cells, Direction.Axis axis, int half, Object key) {
        // An empty half stays null, meaning nothing fills those corners.
        if (key == null) return;
        for (int i = 0; i < 8; i++) if (coord(i, axis) == half) cells[i] = key;
    }

    /** Per-corner glass keys for one block; null if the block is not a handled glass piece. */
    private static Object[] cells(BlockState state, IBlockReader world, BlockPos pos) {
        Block block = state.func_177230_c();
        // Unfilled corners stay null.
        Object[] cells = new Object[8];
        if (block instanceof GlassSlabBlock) {
            Object key = ((GlassSlabBlock) block).glassKey();
            // fill the half (or both halves) the slab occupies
            SlabType type = state.func_177229_b(SlabBlock.field_196505_a);
            // A DOUBLE slab passes both tests and fills all 8 corners.
            if (type != SlabType.TOP) fillHalf(cells, Direction.Axis.Y, 0, key);
            if (type != SlabType.BOTTOM) fillHalf(cells, Direction.Axis.Y, 1, key);
            return cells;
        }
        if (GlassSlabs.SOURCES.contains(block)) {
            // a full source block: every corner is the block itself
            for (int i = 0; i < 8; i++) cells[i] = block;
            return cells;
        }
        if (block instanceof DynamicSlabBlock) {
            TileEntity slab = world.func_175625_s(pos);
            // Without the tile entity the halves are unknown, so culling is left to vanilla.
            if (!(slab instanceof SlabTileEntity)) return null;
            SlabTileEntity slabTE = (SlabTileEntity) slab;
            Object positiveKey = keyOf(slabTE.getPositiveBlockInfo().getBlockState());
            Object negativeKey = keyOf(slabTE.getNegativeBlockInfo().getBlockState());
            if (block instanceof VerticalSlabBlock) {
                // the positive piece sits on the facing side, the negative one opposite
                Direction facing = state.func_177229_b(VerticalSlabBlock.FACING);
                Direction.Axis axis = facing.func_176740_k();
                int half = facing.func_176743_c() == Direction.AxisDirection.POSITIVE ? 1 : 0;
                fillHalf(cells, axis, half, positiveKey);
                fillHalf(cells, axis, 1 - half, negativeKey);
            } else if (block instanceof DoubleSlabBlock) {
                // positive above the seam, negative below
                fillHalf(cells, Direction.Axis.Y, 1, positiveKey);
                fillHalf(cells, Direction.Axis.Y, 0, negativeKey);
            } else {
                // Other DynamicSlabBlock kinds have no known layout here, so culling is left to
                // vanilla.
                return null;
            }
            return cells;
        }
        return null;
    }

    /** Body of {@link #shouldDrawSide}, reached only for glass-related blocks. */
    private static Boolean shouldDrawSideImpl(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        Object[] mine = cells(state, world, pos);
        if (mine == null) return null;
        BlockPos npos = pos.func_177972_a(side);
        // The neighbour must also be a handled glass piece; against anything else, including air,
        // this returns null.
        Object[] theirs = cells(world.func_180495_p(npos), world, npos);
        if (theirs == null) return null;
        boolean touches = false;
        for (int i = 0; i < 8; i++) {
            // Only filled corners on the touching face count; empty ones never stop culling.
            if (mine[i] == null || !onFace(i, side)) continue;
            touches = true;
            if (mine[i] == OTHER) return null; // not one of our glass pieces
            if (theirs[mirror(i, side)] != mine[i]) return null; // neighbour shows something else / air
        }
        // When no filled corner touches the face, nothing can show, but the call still returns
        // null rather than hiding it.
        return touches ? Boolean.FALSE : null;
    }

}
