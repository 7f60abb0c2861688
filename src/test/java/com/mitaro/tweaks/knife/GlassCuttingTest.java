/*
 * Loads with no extra mods, then fetches the sunstone knife and glass blocks that Start.load
 * registers. It checks the knife's mining speed on glass, its tooltip, its wear, and the
 * glass_cutting global loot modifier read from its shipped JSON. TABLES and WORLD are shared: roll
 * builds every loot context against WORLD, whose server uses TABLES, and the modifier test
 * registers the glass slab's table there. wood() makes named blocks of a chosen hardness so tests
 * can vary tag, name and hardness.
 */
package com.mitaro.tweaks.knife;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.LootTableManager;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import start.Start;

class GlassCuttingTest {
    /**
     * One manager backs WORLD's server, so a table registered here is what a roll against WORLD
     * sees.
     */
    static final LootTableManager TABLES = new LootTableManager();
    static final ServerWorld WORLD = new ServerWorld(new MinecraftServer(TABLES));
    static Item knife;

    @BeforeAll
    static void load() throws Exception {
        Start.load(new ArrayList<>(), Dist.CLIENT, Files.createTempDirectory("knife"));
        knife = ForgeRegistries.ITEMS.getValue(new ResourceLocation("odysseytweaks:sunstone_knife"));
    }

    static BlockState wood(String path, float hardness) {
        // Material field_151575_d with the given hardness; the registry name is set but the block
        // is never registered.
        Block b = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200943_b(hardness));
        b.setRegistryName("test", path);
        return b.func_176223_P();
    }

    static LootContext roll(ItemStack tool, BlockState state) {
        // The context carries a position, the tool and the block state, which are the values the
        // modifier reads.
        return new LootContext.Builder(WORLD).func_216015_a(LootParameters.field_237457_g_, new Vector3d(0, 0, 0))
                .func_216015_a(LootParameters.field_216289_i, tool).func_216015_a(LootParameters.field_216287_g, state)
                .func_216022_a(LootParameterSets.field_216267_h);
    }

    @Test
    void knifeMinesGlassTwiceAsFastAndHasTwoTooltipLines() {
        ItemStack stack = new ItemStack(knife);
        // pane counts as glass only through the forge:glass_panes tag bound below; named has no
        // tag, only "glass" in its path.
        BlockState pane = wood("pane", 1), named = wood("green_glass_wall", 1);
        BlockTags.bind(new ResourceLocation("forge", "glass_panes"), pane.func_177230_c());
        for (BlockState glass : new BlockState[] {Blocks.field_150359_w.func_176223_P(), pane, named})
            assertEquals(2F, knife.func_150893_a(stack, glass));
        assertEquals(1F, knife.func_150893_a(stack, wood("plank", 1)));
        // A null state gets the base speed 1F rather than an exception.
        assertEquals(1F, knife.func_150893_a(stack, null));
        List<ITextComponent> lines = new ArrayList<>();
        // Tooltip lines come in order: the flavor key, then the desc key.
        knife.func_77624_a(stack, null, lines, null);
        assertEquals(Arrays.asList("item.odysseytweaks.sunstone_knife.flavor", "item.odysseytweaks.sunstone_knife.desc"),
                lines.stream().map(l -> ((TranslationTextComponent) l).func_150268_i()).collect(Collectors.toList()));
    }

    @Test
    void breakingBlocksWithHardnessWearsTheKnifeOnTheServer() {
        ItemStack stack = new ItemStack(knife);
        PlayerEntity player = new PlayerEntity(WORLD);
        BlockState glass = Blocks.field_150359_w.func_176223_P();
        // Neither the zero-hardness block on WORLD nor glass broken in a World built with true
        // adds damage.
        knife.func_179218_a(stack, WORLD, wood("flower", 0), null, player);
        knife.func_179218_a(stack, new World(true), glass, null, player);
        assertEquals(0, stack.func_77952_i());
        // Each glass break on WORLD adds one damage; after 143 the next break empties the stack.
        for (int i = 0; i < 143; i++) knife.func_179218_a(stack, WORLD, glass, null, player);
        assertEquals(143, stack.func_77952_i());
        knife.func_179218_a(stack, WORLD, glass, null, player);
        assertTrue(stack.func_190926_b());
    }

    @Test
    void theModifierRerollsGlassWithASilkTouchCopyOfTheKnife() throws Exception {
        JsonObject json = new JsonParser().parse(new InputStreamReader(getClass()
                .getResourceAsStream("/data/odysseytweaks/loot_modifiers/glass_cutting.json"), "UTF-8")).getAsJsonObject();
        // The serializer is chosen by the JSON "type" field and builds the modifier with no
        // conditions.
        IGlobalLootModifier modifier = ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()))
                .read(new ResourceLocation("odysseytweaks:glass_cutting"), json, new ILootCondition[0]);
        Block slab = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("odysseytweaks:glass_slab"));
        Block honey = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("odysseytweaks:honey_glass_slab"));
        // As in the game, global modifiers also run on the inner roll; with Silk Touch the table drops two slabs.
        TABLES.register(slab.func_220068_i(), new LootTable(ctx -> modifier.apply(new ArrayList<>(
                EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, ctx.func_216031_c(LootParameters.field_216289_i)) > 0
                        ? Arrays.asList(new ItemStack(slab.func_199767_j(), 2)) : Arrays.asList()), ctx)));
        ItemStack tool = new ItemStack(knife);
        List<ItemStack> none = new ArrayList<>();

        // The slab table drops two slabs only under Silk Touch, so getting two shows the modifier
        // rolled again with an enchanted tool.
        assertEquals("[2 odysseytweaks:glass_slab]", modifier.apply(none, roll(tool, slab.func_176223_P())).toString());
        // The knife stack itself carries no tag afterwards, so the enchantment went onto a copy.
        assertFalse(tool.func_77942_o());
        // No table: the block's own item, else the loot as it was.
        assertEquals("[1 odysseytweaks:honey_glass_slab]", modifier.apply(none, roll(tool, honey.func_176223_P())).toString());
        // assertSame shows the input list itself comes back untouched: vanilla glass here, a
        // non-knife tool next, then a log of hardness 2.
        assertSame(none, modifier.apply(none, roll(tool, Blocks.field_150359_w.func_176223_P())));
        assertSame(none, modifier.apply(none, roll(new ItemStack(slab.func_199767_j()), slab.func_176223_P())));
        assertSame(none, modifier.apply(none, roll(tool, wood("log", 2))));
    }
}
