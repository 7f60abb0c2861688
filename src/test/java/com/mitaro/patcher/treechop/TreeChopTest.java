/*
 * Tests the TreeChop patches against a game set up once by Start.load. Breaking a chopped log
 * drops its tree's most common log. A chop opened by ChopHooks.begin routes the drops of the
 * blocks it harvests and rolls the logging loot once when it ends. ChopUtilMixin's connected-block
 * walk is breadth-first and limited. The One Probe shows chop counts only on logs of a tree. Every
 * test shares the static world, players and blocks, and drops() reads and then clears the world's
 * entity list, so each assertion sees only the stacks spawned since the previous call.
 */
package com.mitaro.patcher.treechop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mitaro.patcher.mixin.treechop.ChopUtilMixin;

import ht.treechop.common.block.ChoppedLogBlock;
import ht.treechop.common.util.TreeBlock;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mcjty.theoneprobe.TheOneProbe;
import mcjty.theoneprobe.api.ProbeMode;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.LootTableManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class TreeChopTest {
    /**
     * WORLD's server is built on this manager, and log() registers its tables here, so any loot
     * the world rolls for a test log comes from those tables.
     */
    static final LootTableManager LOOT = new LootTableManager();
    static final ServerWorld WORLD = new ServerWorld(new MinecraftServer(LOOT));
    static final Item AXE = new Item(new Item.Properties()).setRegistryName("test", "axe");
    static final ItemStack TOOL = new ItemStack(AXE);
    static final List<String> NONE = Collections.emptyList();
    /**
     * These are assigned in load, which JUnit runs before any test, so every test can read them.
     */
    static Block oak, birch, leaves, chopped;
    static PlayerEntity player, creative;

    @BeforeAll
    static void load(@TempDir Path dir) throws Exception {
        // The two mods are loaded on the client dist, with the temporary directory serving as the
        // game directory.
        Start.load(Arrays.asList("treechop", "theoneprobe"), Dist.CLIENT, dir);
        oak = log("oak_log");
        birch = log("birch_log");
        leaves = block("leaves");
        // Binding the leaves block to the minecraft:leaves tag lets it count as foliage when the
        // probe test builds a tree.
        BlockTags.bind(new ResourceLocation("minecraft", "leaves"), leaves);
        chopped = new ChoppedLogBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).setRegistryName("test", "chopped_log");
        player = new PlayerEntity(WORLD);
        // With the axe in the main hand, a loot roll made for this player passes the AXE check in
        // log() and yields 3 items.
        player.func_184611_a(Hand.MAIN_HAND, TOOL);
        creative = new PlayerEntity(WORLD);
        // This abilities flag makes the second player creative, and the chop tests expect a
        // creative player to get no drops.
        creative.field_71075_bZ.field_75098_d = true;
    }

    static Block block(String id) {
        return new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)).setRegistryName("test", id);
    }

    /** A log whose loot is one of its item, three with the axe. */
    static Block log(String id) {
        // Each log gets its own item of the same id and joins the minecraft:logs tag. The table
        // reads the tool parameter from the loot context, so a roll made with TOOL gives 3 and a
        // roll with any other tool gives 1.
        Block b = block(id);
        Item item = new Item(new Item.Properties()).setRegistryName("test", id);
        BlockTags.bind(new ResourceLocation("minecraft", "logs"), b);
        LOOT.register(b.func_220068_i(), new LootTable(ctx -> Collections.singletonList(
                new ItemStack(item, ctx.func_216031_c(LootParameters.field_216289_i).func_77973_b() == AXE ? 3 : 1))));
        return b;
    }

    static BlockPos put(World world, int x, int y, BlockState state) {
        // Every position has z 0, so all the test structures lie in a single vertical plane.
        BlockPos pos = new BlockPos(x, y, 0);
        world.func_180501_a(pos, state, 3);
        return pos;
    }

    static BlockPos put(int x, int y, Block b) { return put(WORLD, x, y, b.func_176223_P()); }

    static void breakBlock(BlockPos pos, Block block, PlayerEntity by) {
        // This only posts the Forge break event; any drops come from whatever listener handles the
        // event.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(WORLD, pos, block.func_176223_P(), by));
    }

    /** The stacks spawned since the last call. */
    static List<String> drops() {
        // Every entity in WORLD is cast to ItemEntity, so a test must spawn nothing else. A
        // stack's toString gives count then id, for example "3 test:oak_log".
        List<String> out = WORLD.entities.stream().map(e -> ((ItemEntity) e).func_92059_d().toString()).collect(Collectors.toList());
        WORLD.entities.clear();
        return out;
    }

    @Test
    void breakingAChoppedLogDropsItsTreesMostCommonLogWithTheHeldTool() {
        BlockPos pos = put(0, 0, chopped);
        put(1, 0, birch); // met first by the walk, but outnumbered
        // Oak outnumbers birch three to one, so oak is the log that gets dropped.
        put(0, 1, oak); put(0, 2, oak); put(0, 3, oak);
        BlockPos lone = put(10, 0, chopped);

        breakBlock(pos, chopped, player);
        // There is exactly one stack, and its count of 3 comes from the player's axe passing the
        // loot table's tool check.
        assertEquals(Arrays.asList("3 test:oak_log"), drops());
        // A creative break, a break of a plain oak log and a break of a chopped log with no logs
        // beside it each spawn nothing.
        breakBlock(pos, chopped, creative);
        breakBlock(pos.func_177981_b(1), oak, player);
        breakBlock(lone, chopped, player);
        assertEquals(NONE, drops());
    }

    @Test
    void aChopRoutesTheDropsOfItsBlocksAndRollsTheLoggingDropsOnce() {
        // This builds a column at x 20: chopped logs at y 0 and y 2 with the oak log between them
        // at y 1.
        TreeBlock log = new TreeBlock(WORLD, put(20, 1, oak));
        TreeBlock cut1 = new TreeBlock(WORLD, put(20, 0, chopped));
        TreeBlock cut2 = new TreeBlock(WORLD, put(20, 2, chopped));
        List<TreeBlock> blocks = Arrays.asList(log, cut1, cut2);

        // With the last argument true, each block handled during the chop spawns its own stack
        // right away.
        ChopHooks.begin(WORLD, log.getPos(), player, TOOL, blocks, true);
        assertTrue(ChopHooks.handleHarvest(log));
        assertTrue(ChopHooks.handleHarvest(cut1));
        put(20, 1, birch); // the original log is resolved once per chop
        assertTrue(ChopHooks.handleHarvest(cut2));
        // A new TreeBlock made at the origin's position is refused and spawns nothing.
        assertFalse(ChopHooks.handleHarvest(new TreeBlock(WORLD, log.getPos())));
        // Each of the three accepted harvests gave one oak log, even after the origin was replaced
        // by birch.
        assertEquals(Arrays.asList("1 test:oak_log", "1 test:oak_log", "1 test:oak_log"), drops());
        // Ending the chop spawns the single logging roll as one stack.
        ChopHooks.end(true);
        assertEquals(Arrays.asList("2 test:oak_log"), drops());
        // No chop is open after end, so the harvest is refused.
        assertFalse(ChopHooks.handleHarvest(log));

        // This second chop resolves the origin anew and now finds birch. With false the harvest is
        // still accepted, but it spawns nothing.
        ChopHooks.begin(WORLD, log.getPos(), player, TOOL, blocks, false);
        assertTrue(ChopHooks.handleHarvest(log));
        assertEquals(NONE, drops());
        ChopHooks.end(true);
        assertEquals(Arrays.asList("2 test:birch_log"), drops());
        ChopHooks.begin(WORLD, log.getPos(), player, TOOL, blocks, false);
        // Ending with false spawns no logging roll.
        ChopHooks.end(false);
        assertEquals(NONE, drops());

        // Creative players and client worlds open no chop.
        ChopHooks.begin(WORLD, log.getPos(), creative, TOOL, blocks, true);
        assertFalse(ChopHooks.handleHarvest(log));
        ChopHooks.end(true);
        assertEquals(NONE, drops());
        // The true argument makes this a client world, which the comment above says opens no chop.
        World client = new World(true);
        TreeBlock clientLog = new TreeBlock(client, put(client, 20, 1, oak.func_176223_P()));
        ChopHooks.begin(client, clientLog.getPos(), player, TOOL, Collections.singletonList(clientLog), true);
        assertFalse(ChopHooks.handleHarvest(clientLog));
    }

    @Test
    void theConnectedBlockWalkIsBreadthFirstAndLimited() {
        // A line of ten positions, x = 0..9.
        Function<BlockPos, Stream<BlockPos>> line = p -> Stream.of(-1, 1)
                .map(d -> p.func_177982_a(d, 0, 0)).filter(q -> q.func_177958_n() >= 0 && q.func_177958_n() < 10);
        // The counter starts at 7 to show that the walk overwrites it instead of adding to it. The
        // full walk leaves 10, not 17. Limit 3 from x 5 leaves 1, and limit 0 leaves 0.
        AtomicInteger steps = new AtomicInteger(7);
        assertEquals(10, ChopUtilMixin.getConnectedBlocks(xs(0), line, 100, steps).size());
        assertEquals(10, steps.get());
        // Breadth-first order reaches both neighbours of x 5 before anything farther away, so the
        // three positions kept are 4, 5 and 6, not a run in one direction.
        assertEquals(xs(4, 5, 6), ChopUtilMixin.getConnectedBlocks(xs(5), line, 3, steps));
        assertEquals(1, steps.get());
        // Even with a limit of zero, the start position is returned.
        assertEquals(xs(5), ChopUtilMixin.getConnectedBlocks(xs(5), line, 0, steps));
        assertEquals(0, steps.get());
    }

    /**
     * Builds the set of positions at the given x values on the line at y 0, z 0, matching what the
     * walk returns.
     */
    static Set<BlockPos> xs(Integer... xs) {
        return Stream.of(xs).map(x -> new BlockPos(x, 0, 0)).collect(Collectors.toSet());
    }

    @Test
    void theOneProbeShowsChopsOnTreeLogsOnly() {
        // The cut log at x 40 holds CHOP_COUNT 2 under four oak logs capped by leaves. The log at
        // x 50 stands alone.
        BlockPos cut = put(WORLD, 40, 0, chopped.func_176223_P().func_206870_a(ChoppedLogBlock.CHOP_COUNT, 2));
        for (int y = 1; y <= 4; y++) put(40, y, oak);
        BlockPos top = put(40, 5, leaves);
        BlockPos lone = put(50, 0, oak);

        // Probing a log above the cut reports the cut log's count.
        assertEquals(Arrays.asList("\u00A76Chops: 2 / 3"), probe(cut.func_177981_b(1)));
        // Raising the count to 6 still shows 3 / 3, so the displayed count stops at the maximum.
        WORLD.func_180501_a(cut, chopped.func_176223_P().func_206870_a(ChoppedLogBlock.CHOP_COUNT, 6), 3);
        assertEquals(Arrays.asList("\u00A76Chops: 3 / 3"), probe(cut.func_177981_b(1)));
        // The leaves on top and the lone log show nothing.
        assertEquals(NONE, probe(top));
        assertEquals(NONE, probe(lone));
    }

    /**
     * Runs the probe as the axe-holding player and returns each line as plain text.
     */
    static List<String> probe(BlockPos pos) {
        return TheOneProbe.INSTANCE.probe(ProbeMode.NORMAL, player, WORLD, pos).stream()
                .map(ITextComponent::getString).collect(Collectors.toList());
    }
}
