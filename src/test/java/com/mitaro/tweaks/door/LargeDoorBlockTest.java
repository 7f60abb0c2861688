/*
 * Tests the 3x3 large door: LargeDoorItem places nine LargeDoorBlock cells numbered by PART.
 * Using, powering or breaking one cell acts on all nine cells of that door and on no neighbouring
 * door. load looks up the oak door from the registry. place, cell and assertCells are shared by
 * the tests, and cell maps a part index to its position for a door placed facing north. Later
 * tests check the collision shapes and pathing for each facing, and the render layers of all 18
 * registered doors.
 */
package com.mitaro.tweaks.door;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class LargeDoorBlockTest {
    static LargeDoorItem item;
    static LargeDoorBlock door;

    @BeforeAll
    static void load(@TempDir Path dir) throws Exception {
        Start.load(Arrays.asList("blue_skies", "futurepack"), Dist.CLIENT, dir);
        // blue_skies and futurepack are loaded too, so their wood doors count toward the 18 that
        // the render-layer test expects.
        item = (LargeDoorItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("odysseytweaks:large_oak_door"));
        door = (LargeDoorBlock) item.func_179223_d();
    }

    static ActionResultType place(World world, BlockPos pos, ItemStack stack, boolean creative) {
        PlayerEntity player = new PlayerEntity(world);
        player.field_71075_bZ.field_75098_d = creative;
        // Always places facing north; cell's layout assumes that.
        return item.func_195942_a(new BlockItemUseContext(world, player, stack, pos, Direction.NORTH));
    }

    /** Cell {@code part} of the door placed at {@code clicked} facing north: columns run east, rows up. */
    static BlockPos cell(BlockPos clicked, int part) { return clicked.func_177982_a(part % 3 - 1, part / 3, 0); }

    static void assertCells(World world, BlockPos clicked, boolean open, boolean powered) {
        // Every cell must carry the same OPEN and POWERED values; the message names the failing
        // part.
        for (int i = 0; i < 9; i++) {
            BlockState s = world.func_180495_p(cell(clicked, i));
            assertEquals(open, s.func_177229_b(LargeDoorBlock.OPEN), "open " + i);
            assertEquals(powered, s.func_177229_b(LargeDoorBlock.POWERED), "powered " + i);
        }
    }

    @Test
    void placingFillsNineCellsAndTakesOneItemFromASurvivalPlayerOnly() {
        World world = new World(false);
        BlockPos clicked = new BlockPos(0, 64, 0);
        ItemStack stack = new ItemStack(item, 2);
        // A survival placement returns CONSUME and takes the stack from 2 to 1. The creative
        // placement at z 5 still fills its top-east cell (1,66,5), but the count stays 1.
        assertEquals(ActionResultType.CONSUME, place(world, clicked, stack, false));
        for (int i = 0; i < 9; i++) {
            BlockState s = world.func_180495_p(cell(clicked, i));
            assertSame(door, s.func_177230_c());
            assertEquals(i, s.func_177229_b(LargeDoorBlock.PART));
            assertEquals(Direction.NORTH, s.func_177229_b(LargeDoorBlock.FACING));
        }
        assertEquals(1, stack.func_190916_E());
        place(world, new BlockPos(0, 64, 5), stack, true);
        assertSame(door, world.func_180495_p(new BlockPos(1, 66, 5)).func_177230_c());
        assertEquals(1, stack.func_190916_E());
    }

    @Test
    void aBlockedCellOrOneAtTheBuildHeightPlacesNothing() {
        World world = new World(false);
        // This glass sits at cell 8 of a door clicked at (0,64,0), so the whole door is refused
        // and cell 0 at (-1,64,0) stays air.
        world.func_180501_a(new BlockPos(1, 66, 0), Blocks.field_150359_w.func_176223_P(), 3);
        ItemStack stack = new ItemStack(item, 2);
        assertEquals(ActionResultType.FAIL, place(world, new BlockPos(0, 64, 0), stack, false));
        // From y 254 the top row would reach y 256, so this placement fails as well and leaves
        // even y 255 empty. The stack count stays at 2 across both failures.
        assertEquals(ActionResultType.FAIL, place(world, new BlockPos(0, 254, 0), stack, false));
        assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(-1, 64, 0)).func_177230_c());
        assertSame(Blocks.field_150350_a, world.func_180495_p(new BlockPos(0, 255, 0)).func_177230_c());
        assertEquals(2, stack.func_190916_E());
    }

    @Test
    void usingAnyCellTogglesAllNine() {
        World world = new World(false);
        BlockPos clicked = new BlockPos(0, 64, 0);
        place(world, clicked, new ItemStack(item), false);
        BlockPos top = cell(clicked, 8);
        // The player and hit arguments are null; the toggle needs neither of them here. Using the
        // top cell opens all nine, and using the bottom-middle cell closes them again.
        door.func_225533_a_(world.func_180495_p(top), world, top, null, Hand.MAIN_HAND, null);
        assertCells(world, clicked, true, false);
        door.func_225533_a_(world.func_180495_p(clicked), world, clicked, null, Hand.MAIN_HAND, null);
        assertCells(world, clicked, false, false);
    }

    @Test
    void powerAtAnyCellOpensAllNineUntilLostAndAManualToggleHolds() {
        World world = new World(false);
        BlockPos clicked = new BlockPos(0, 64, 0), first = cell(clicked, 0);
        place(world, clicked, new ItemStack(item), false);
        // Power is simulated by putting cell 8's position in the world's powered set. The
        // neighbour update is then sent to cell 0, so one cell's signal has to reach the whole
        // door.
        world.poweredPositions.add(cell(clicked, 8));
        door.func_220069_a(world.func_180495_p(first), world, first, Blocks.field_150350_a, first.func_177977_b(), false);
        assertCells(world, clicked, true, true);
        world.poweredPositions.clear();
        door.func_220069_a(world.func_180495_p(first), world, first, Blocks.field_150350_a, first.func_177977_b(), false);
        assertCells(world, clicked, false, false);
        // A manual open followed by an update with no power keeps the door open, because POWERED
        // was already false and the power did not change.
        door.func_225533_a_(world.func_180495_p(first), world, first, null, Hand.MAIN_HAND, null);
        door.func_220069_a(world.func_180495_p(first), world, first, Blocks.field_150350_a, first.func_177977_b(), false);
        assertCells(world, clicked, true, false);
    }

    @Test
    void breakingOneCellRemovesItsDoorAndNoNeighbour() {
        World world = new World(false);
        // The doors beside (x 3) and above (y 67) touch the first door on its east and top sides.
        // Breaking the first door's middle cell must clear all nine of its cells and none of
        // theirs.
        BlockPos clicked = new BlockPos(0, 64, 0), beside = new BlockPos(3, 64, 0), above = new BlockPos(0, 67, 0);
        for (BlockPos p : Arrays.asList(clicked, beside, above)) place(world, p, new ItemStack(item), false);
        world.func_175655_b(cell(clicked, 4), false);
        for (int i = 0; i < 9; i++) {
            assertSame(Blocks.field_150350_a, world.func_180495_p(cell(clicked, i)).func_177230_c());
            assertSame(door, world.func_180495_p(cell(beside, i)).func_177230_c());
            assertSame(door, world.func_180495_p(cell(above, i)).func_177230_c());
        }
    }

    /** Offset of the shape's only box from the cell centre along {@code d}, and its width along {@code d}. */
    static double[] along(VoxelShape shape, Direction d) {
        AxisAlignedBB b = shape.func_197756_d().get(0);
        boolean x = d.func_82601_c() != 0;
        double lo = x ? b.field_72340_a : b.field_72339_c, hi = x ? b.field_72336_d : b.field_72334_f;
        // The centre offset is signed by the direction's x+z step, so a positive value points
        // toward d. For NORTH (z step -1), a box spanning z 13/16 to 1 has centre 29/32, which
        // gives (29/32 - 0.5) * -1 = -13/32.
        return new double[] {((lo + hi) / 2 - 0.5) * (d.func_82601_c() + d.func_82599_e()), hi - lo};
    }

    @Test
    void closedIsASlabAtTheFrontEdgeOpenLeavesTheMiddleColumnEmptyAndMobsPathOnlyWhenOpen() {
        for (Direction facing : Arrays.asList(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
            // side is the horizontal axis used to measure the closed slab's width and the open
            // cells' offsets.
            Direction side = facing.func_176746_e();
            for (int part = 0; part < 9; part++) {
                BlockState closed = door.func_176223_P().func_206870_a(LargeDoorBlock.FACING, facing).func_206870_a(LargeDoorBlock.PART, part);
                BlockState open = closed.func_206870_a(LargeDoorBlock.OPEN, true);
                String at = facing + " part " + part;
                // As vanilla doors: the slab sits on the edge the placing player stood at, opposite the facing.
                assertEquals(Arrays.toString(new double[] {-13 / 32.0, 3 / 16.0}), Arrays.toString(along(door.func_220053_a(closed, null, null, null), facing)), at);
                assertEquals(1.0, along(door.func_220053_a(closed, null, null, null), side)[1], at);
                VoxelShape shape = door.func_220053_a(open, null, null, null);
                // The middle column (part%3 == 1) has an empty open shape. Columns 0 and 2 keep a
                // 3/16 slab 13/32 from the centre, on opposite ends along side.
                if (part % 3 == 1) assertTrue(shape.func_197766_b(), at);
                else assertEquals(Arrays.toString(new double[] {part % 3 == 0 ? -13 / 32.0 : 13 / 32.0, 3 / 16.0}), Arrays.toString(along(shape, side)), at);
                // Land mobs may path through a cell only when it is open.
                assertFalse(door.func_196266_a(closed, null, null, PathType.LAND), at);
                assertTrue(door.func_196266_a(open, null, null, PathType.LAND), at);
            }
        }
    }

    @Test
    void crystallizedAndGlassDoorsAreTranslucentAndTheRestCutout() {
        // Each of the 18 doors must render in exactly one of the two layers checked: the two clear
        // doors by name in the first, every other door in the second.
        assertEquals(18, LargeDoors.BLOCKS.size());
        for (LargeDoorBlock block : LargeDoors.BLOCKS) {
            String name = block.getRegistryName().func_110623_a();
            boolean clear = name.equals("large_crystallized_door") || name.equals("large_glass_door");
            assertEquals(clear, RenderTypeLookup.canRenderInLayer(block.func_176223_P(), RenderType.func_228645_f_()), name);
            assertEquals(!clear, RenderTypeLookup.canRenderInLayer(block.func_176223_P(), RenderType.func_228643_e_()), name);
        }
    }
}
