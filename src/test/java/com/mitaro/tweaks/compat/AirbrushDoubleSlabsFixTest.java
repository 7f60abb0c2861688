/*
 * Checks the Forge right-click handler that lets an airbrush recolour one half of a Double Slabs
 * block. load registers two plank blocks with a red colour recipe between them and its uncolour
 * recipe, plus a red lack tank, an uncolour item and a spray tank that leaves an empty_tank item
 * behind. Each test builds a slab world with slab, fills an airbrush with brush, and posts a click
 * through click. click returns the cancellation result, both halves and what is left in the
 * airbrush.
 */
package com.mitaro.tweaks.compat;

import static net.minecraft.util.ActionResultType.SUCCESS;
import static org.junit.jupiter.api.Assertions.*;

import cjminecraft.doubleslabs.common.blocks.DoubleSlabBlock;
import cjminecraft.doubleslabs.common.blocks.VerticalSlabBlock;
import cjminecraft.doubleslabs.common.tileentity.SlabTileEntity;
import futurepack.common.item.misc.ItemLackTank;
import futurepack.common.item.tools.ItemAirBrush;
import futurepack.common.recipes.airbrush.AirbrushRegistry;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class AirbrushDoubleSlabsFixTest {
    private static final BlockPos POS = new BlockPos(3, 64, 5);
    private static final AbstractBlock.Properties WOOD = AbstractBlock.Properties.func_200945_a(Material.field_151575_d);
    /**
     * WHITE and RED are two separate plank blocks; the names only reflect the recipe load
     * registers from one to the other.
     */
    private static final BlockState WHITE = plank(), RED = plank();
    /**
     * WHITE with its facing set east; recoloursOnlyTheHalfThatWasHit expects this half to become
     * RED with the same east facing.
     */
    private static final BlockState WHITE_EAST = WHITE.func_206870_a(HorizontalBlock.field_185512_D, Direction.EAST);
    private static final Block DOUBLE = new DoubleSlabBlock(WOOD);
    /**
     * Set once in load and shared by every test; counts live in the ItemStacks each test creates.
     */
    private static Item tank, uncolor, spray;

    /** A plain block with a facing, to see it kept across the recolour. */
    private static BlockState plank() {
        return new Block(WOOD) {
            // The facing property is added so that a recolour has a state property it must carry
            // over.
            @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> b) { b.func_206894_a(HorizontalBlock.field_185512_D); }
        }.func_176223_P();
    }

    private static Item item(String path, Item item) {
        // The futurepack namespace is why click reports stacks as futurepack:lack_tank,
        // futurepack:uncolor and so on.
        ForgeRegistries.ITEMS.register(item.setRegistryName("futurepack", path));
        return item;
    }

    @BeforeAll
    static void load(@TempDir Path dir) throws Exception {
        // Both mods are loaded before any recipe or item below is added.
        Start.load(Arrays.asList("futurepack", "doubleslabs"), Dist.CLIENT, dir);
        AirbrushRegistry.addColorRecipe(WHITE.func_177230_c(), RED.func_177230_c(), DyeColor.RED);
        AirbrushRegistry.addUncolorRecipe(RED.func_177230_c(), WHITE.func_177230_c());
        tank = item("lack_tank", new ItemLackTank(new Item.Properties(), DyeColor.RED));
        AirbrushRegistry.addUncolorItem(uncolor = item("uncolor", new Item(new Item.Properties())));
        Item empty = item("empty_tank", new Item(new Item.Properties()));
        // Used by the second test: once a worn spray stack is used up, the airbrush holds
        // empty_tank instead of nothing.
        spray = item("spray", new ItemLackTank(new Item.Properties().func_200918_c(2).func_200919_a(empty), DyeColor.RED));
    }

    private static ItemStack brush(ItemStack tank) {
        // The airbrush keeps its tank in the stack's NBT tag, so a fresh compound is attached
        // before storing; click reads the remaining tank back from the same tag.
        ItemStack s = new ItemStack(new ItemAirBrush(new Item.Properties()));
        s.func_77982_d(new CompoundNBT());
        ItemAirBrush.setItem(s.func_77978_p(), tank);
        return s;
    }

    /**
     * client picks the world side; a client world claims the click but leaves the halves alone. A
     * null half leaves that half empty.
     */
    private static World slab(boolean client, Block slab, BlockState positive, BlockState negative) {
        World world = new World(client);
        world.func_180501_a(POS, slab.func_176223_P(), 3);
        SlabTileEntity te = new SlabTileEntity();
        world.func_175690_a(POS, te);
        te.getPositiveBlockInfo().setBlockState(positive);
        te.getNegativeBlockInfo().setBlockState(negative);
        return world;
    }

    /** Clicks at x 1 - v, y v, z v in the block; gives the claimed result (null if passed), both halves, the tank left. */
    private static List<Object> click(World world, ItemStack held, boolean sneaking, double v) {
        PlayerEntity player = new PlayerEntity(world);
        player.func_184611_a(Hand.MAIN_HAND, held);
        player.func_226284_e_(sneaking);
        // For v 0.25 the hit lies at offsets 0.75, 0.25, 0.25 in the block, so the low y picks the
        // negative half of a horizontal double slab; v 0.75 picks the positive half. For a
        // north-facing vertical slab, v 0.2 puts z at 0.2, the positive half.
        Vector3d hit = new Vector3d(POS.func_177958_n() + 1 - v, POS.func_177956_o() + v, POS.func_177952_p() + v);
        RightClickBlock e = new RightClickBlock(player, Hand.MAIN_HAND, POS, new BlockRayTraceResult(hit, Direction.UP, POS, false));
        // The handler marks a handled click by cancelling the event, so an uncancelled event
        // yields null in the result.
        MinecraftForge.EVENT_BUS.post(e);
        SlabTileEntity te = (SlabTileEntity) world.func_175625_s(POS);
        return Arrays.asList(e.isCanceled() ? e.getCancellationResult() : null, te.getPositiveBlockInfo().getBlockState(),
                te.getNegativeBlockInfo().getBlockState(), ItemAirBrush.getItem(held.func_77978_p()).toString());
    }

    @Test
    void recoloursOnlyTheHalfThatWasHit() {
        // Tank count 2: the first click leaves 1, the second uses the last and the stored stack
        // reads as 0 air.
        ItemStack held = brush(new ItemStack(tank, 2));
        assertEquals(Arrays.asList(SUCCESS, WHITE, RED.func_206870_a(HorizontalBlock.field_185512_D, Direction.EAST), "1 futurepack:lack_tank"),
                click(slab(false, DOUBLE, WHITE, WHITE_EAST), held, false, 0.25));
        // A vertical slab facing north has its positive half at low z; the last use empties the airbrush.
        assertEquals(Arrays.asList(SUCCESS, RED, WHITE, "0 minecraft:air"),
                click(slab(false, new VerticalSlabBlock(WOOD), WHITE, WHITE), held, false, 0.2));
    }

    @Test
    void uncolourItemAndAUsedUpTankLeavingItsContainer() {
        // The uncolour item goes from 3 to 2 and turns the RED half WHITE. The spray, with its use
        // counter set by func_196085_b(1), runs out on this click and leaves 1 empty_tank.
        assertEquals(Arrays.asList(SUCCESS, WHITE, null, "2 futurepack:uncolor"),
                click(slab(false, DOUBLE, RED, null), brush(new ItemStack(uncolor, 3)), false, 0.75));
        ItemStack worn = new ItemStack(spray);
        worn.func_196085_b(1);
        assertEquals(Arrays.asList(SUCCESS, RED, null, "1 futurepack:empty_tank"),
                click(slab(false, DOUBLE, WHITE, null), brush(worn), false, 0.75));
    }

    @Test
    void theClientOnlyClaimsTheClickAndSneakingPasses() {
        ItemStack held = brush(new ItemStack(tank, 2));
        List<Object> untouched = Arrays.asList(null, WHITE, RED, "2 futurepack:lack_tank");
        assertEquals(Arrays.asList(SUCCESS, WHITE, RED, "2 futurepack:lack_tank"),
                click(slab(true, DOUBLE, WHITE, RED), held, false, 0.75));
        World world = slab(false, DOUBLE, WHITE, RED);
        assertEquals(untouched, click(world, held, true, 0.75));
        assertEquals(untouched, click(world, held, false, 0.25)); // no red recipe for red
    }
}
