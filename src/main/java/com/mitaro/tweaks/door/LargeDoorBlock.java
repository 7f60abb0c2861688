/*
 * Defines a door three blocks wide and three tall, built from nine blocks of the same type, each
 * storing its slot index in PART (0 to 8: column is part % 3, row is part / 3) along with the
 * shared FACING, OPEN and POWERED values. The static origin and partPos methods convert between a
 * slot's position and the door's bottom-left slot, so any part can find all nine. Clicks and
 * redstone changes both go through setAll, which writes the same OPEN and POWERED values into
 * every part. Removing one part on the server removes the other parts that belong to the same
 * door.
 */
package com.mitaro.tweaks.door;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class LargeDoorBlock extends Block {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    /**
     * Slots 0 to 8 are used; the first three are the bottom row.
     */
    public static final IntegerProperty PART = IntegerProperty.func_177719_a("part", 0, 8);
    public static final BooleanProperty OPEN = BlockStateProperties.field_208193_t;
    public static final BooleanProperty POWERED = BlockStateProperties.field_208194_u;

    /**
     * Closed shapes are three-pixel slabs against the back face for each facing.
     */
    private static final VoxelShape CLOSED_N = Block.func_208617_a(0, 0, 13, 16, 16, 16);
    private static final VoxelShape CLOSED_S = Block.func_208617_a(0, 0, 0, 16, 16, 3);
    private static final VoxelShape CLOSED_E = Block.func_208617_a(0, 0, 0, 3, 16, 16);
    private static final VoxelShape CLOSED_W = Block.func_208617_a(13, 0, 0, 16, 16, 16);

    /**
     * Open shapes for the two side columns are thin slabs along the block edges named by axis and
     * coordinate.
     */
    private static final VoxelShape SIDE_X0 = Block.func_208617_a(0, 0, 0, 3, 16, 16);
    private static final VoxelShape SIDE_X16 = Block.func_208617_a(13, 0, 0, 16, 16, 16);
    private static final VoxelShape SIDE_Z0 = Block.func_208617_a(0, 0, 0, 16, 16, 3);
    private static final VoxelShape SIDE_Z16 = Block.func_208617_a(0, 0, 13, 16, 16, 16);

    public LargeDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(PART, 0).func_206870_a(OPEN, false).func_206870_a(POWERED, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, PART, OPEN, POWERED);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
        Direction facing = state.func_177229_b(FACING);
        if (!state.func_177229_b(OPEN)) {
            switch (facing) {
                case SOUTH:
                    return CLOSED_S;
                case EAST:
                    return CLOSED_E;
                case WEST:
                    return CLOSED_W;
                default:
                    return CLOSED_N;
            }
        }
        int column = state.func_177229_b(PART) % 3;
        if (column == 1) {
            return VoxelShapes.func_197880_a();
        }
        boolean side0 = column == 0;
        switch (facing) {
            case SOUTH:
                return side0 ? SIDE_X16 : SIDE_X0;
            case EAST:
                return side0 ? SIDE_Z0 : SIDE_Z16;
            case WEST:
                return side0 ? SIDE_Z16 : SIDE_Z0;
            default:
                return side0 ? SIDE_X0 : SIDE_X16;
        }
    }

    @Override
    public boolean func_196266_a(BlockState state, IBlockReader world, BlockPos pos, PathType type) {
        return state.func_177229_b(OPEN);
    }

    /** Converts a part position to the position of the part at 0,0. */
    public static BlockPos origin(BlockState state, BlockPos pos) {
        int part = state.func_177229_b(PART);
        // Walks back part % 3 steps along the direction derived from FACING and down part / 3
        // rows. For example, part 5 moves back 2 and down 1. partPos(origin, facing, part)
        // reverses this.
        return pos.func_177967_a(state.func_177229_b(FACING).func_176746_e(), -(part % 3)).func_177981_b(-(part / 3));
    }

    /** Gets the position of a part given the origin, facing and index. */
    public static BlockPos partPos(BlockPos origin, Direction facing, int part) {
        return origin.func_177967_a(facing.func_176746_e(), part % 3).func_177981_b(part / 3);
    }

    /**
     * Checks the block type, the facing and the origin the block computes for itself, so parts of
     * a different or overlapping door at that position are not treated as members.
     */
    private boolean isSameDoor(World world, BlockPos pos, Direction facing, BlockPos origin) {
        BlockState state = world.func_180495_p(pos);
        return state.func_177230_c() == this && state.func_177229_b(FACING) == facing && origin(state, pos).equals(origin);
    }

    /**
     * Positions that no longer hold this block are skipped, so a partly broken door still updates
     * its remaining parts.
     */
    private void setAll(World world, BlockPos origin, Direction facing, boolean open, boolean powered) {
        for (int i = 0; i < 9; i++) {
            BlockPos pos = partPos(origin, facing, i);
            BlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() == this)
                world.func_180501_a(pos, state.func_206870_a(OPEN, open).func_206870_a(POWERED, powered), 10);
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // The new OPEN value is computed on both sides so the client result matches, but world
        // changes happen only on the server.
        boolean open = !state.func_177229_b(OPEN);
        if (!world.func_201670_d()) {
            setAll(world, origin(state, pos), state.func_177229_b(FACING), open, state.func_177229_b(POWERED));
            // Plays one of two world events, chosen by whether the door is now open.
            world.func_217378_a(null, open ? 1006 : 1012, pos, 0);
        }
        return ActionResultType.func_233537_a_(world.func_201670_d());
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block fromBlock, BlockPos fromPos, boolean isMoving) {
        if (world.func_201670_d()) return;
        Direction facing = state.func_177229_b(FACING);
        BlockPos origin = origin(state, pos);
        boolean powered = false;
        for (int i = 0; i < 9 && !powered; i++) powered = world.func_175640_z(partPos(origin, facing, i));
        // The door reacts only when the power level changes. It then sets OPEN to the power state,
        // so a door opened by hand while unpowered stays open until power arrives and is removed.
        if (powered != state.func_177229_b(POWERED)) {
            boolean wasOpen = state.func_177229_b(OPEN);
            setAll(world, origin, facing, powered, powered);
            // The sound plays only when the open state actually flips.
            if (wasOpen != powered)
                world.func_217378_a(null, powered ? 1006 : 1012, pos, 0);
        }
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Replacing a part with another state of this block, such as toggling OPEN, does not tear
        // the door down.
        if (newState.func_177230_c() != this && !world.func_201670_d()) {
            Direction facing = state.func_177229_b(FACING);
            BlockPos origin = origin(state, pos);
            for (int i = 0; i < 9; i++) {
                BlockPos part = partPos(origin, facing, i);
                // The current position is skipped because it is already being replaced.
                if (!part.equals(pos) && isSameDoor(world, part, facing, origin))
                    world.func_180501_a(part, Blocks.field_150350_a.func_176223_P(), 35);
            }
        }
        super.func_196243_a(state, world, pos, newState, isMoving);
    }
}
