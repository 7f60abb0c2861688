/*
 * Registers test items, fluids, bees, chisel groups and coin items in the Forge registries, then
 * loads the jei, chisel, resourcefulbees and aoa3 mods once through Start.load. The tests then
 * inspect the recipes, categories and catalysts that ended up in the shared JeiRunner. Every test
 * reads the static jei, so load must run first. recipes() pulls the stored list for a category
 * UID, and map() and stack() turn results into strings so a whole page list is compared in one
 * assertion. Some tests change shared state after their own checks: they add a category, clear
 * BucketRedirectPlugin.runtime, clear the world field or register another coin.
 */
package com.mitaro.tweaks.jei;

import static org.junit.jupiter.api.Assertions.*;

import com.resourcefulbees.resourcefulbees.api.beedata.CustomBeeData;
import com.resourcefulbees.resourcefulbees.registry.BeeRegistry;
import java.nio.file.Files;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import mezz.jei.JeiRunner;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.fluid.*;
import net.minecraft.item.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fluids.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import start.Start;
import team.chisel.api.carving.*;

class OdysseyJeiPluginTest {
    /**
     * Both buckets are registered through item() during class initialisation, before load runs, so
     * the fluid bucket suppliers below point at registered items.
     */
    static Item oilBucket = item("test", "oil_bucket"), honeyBucket = item("test", "honey_bucket");
    static Fluid oil = new FlowingFluid(() -> oilBucket, new FluidAttributes(0), null), honey = new Fluid(() -> honeyBucket, new FluidAttributes(0));
    static JeiRunner jei;

    /**
     * Registers one Item per name under namespace ns and returns the last one created; with no
     * names it returns null.
     */
    static Item item(String ns, String... names) {
        Item item = null;
        for (String name : names) ForgeRegistries.ITEMS.register(item = new Item(new Item.Properties()).setRegistryName(ns, name));
        return item;
    }

    static void fluid(String name, Fluid f) { ForgeRegistries.FLUIDS.register(f.setRegistryName("test", name)); }

    /**
     * Builds size fresh, unregistered items plus one trailing ItemStack.field_190927_a entry, so
     * the group list holds size + 1 stacks. The chisel test expects totals of 40 and 41, not 41
     * and 42, so that trailing entry is not counted.
     */
    static void chiselGroup(String id, int size) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < size; i++) items.add(new ItemStack(new Item(new Item.Properties())));
        items.add(ItemStack.field_190927_a);
        CarvingUtils.getChiselRegistry().addGroup(new ICarvingGroup() {
            public ResourceLocation getId() { return new ResourceLocation("test", id); }
            public TranslationTextComponent getDisplayName() { return new TranslationTextComponent(id); }
            public List<ItemStack> getItems() { return items; }
        });
    }

    @BeforeAll
    static void load() throws Exception {
        // Of these six fluids, the bucket test expects pages only for oil and honey. flowing_oil
        // (whose third supplier returns oil), tar (sharing oilBucket), gas (no bucket supplier)
        // and milk (a vanilla item) produce none.
        fluid("flowing_oil", new FlowingFluid(() -> oilBucket, new FluidAttributes(0), () -> oil));
        fluid("oil", oil);
        fluid("tar", new Fluid(() -> oilBucket, new FluidAttributes(0)));
        fluid("gas", new Fluid(null, new FluidAttributes(0)));
        fluid("milk", new Fluid(() -> net.minecraft.item.Items.field_151133_ar, new FluidAttributes(0)));
        fluid("honey", honey);

        // Three bees are registered, but only iron gets both an entity type and a spawn egg; gold
        // has an entity without an egg and ghost has neither. The bee test expects a page for iron
        // alone.
        for (String bee : new String[] {"iron", "gold", "ghost"}) BeeRegistry.getRegistry().registerBee(bee, new CustomBeeData(bee));
        EntityType<?> iron = new EntityType<>((t, w) -> null, 1, 1).setRegistryName("resourcefulbees", "iron_bee");
        ForgeRegistries.ENTITIES.register(iron);
        ForgeRegistries.ENTITIES.register(new EntityType<>((t, w) -> null, 1, 1).setRegistryName("resourcefulbees", "gold_bee"));
        ForgeRegistries.ITEMS.register(new SpawnEggItem(iron, 0, 0, new Item.Properties()).setRegistryName("resourcefulbees", "iron_bee_egg"));

        // Sizes 40, 41 and 1 probe the paging limit of forty. Forty fills one page, 41 splits into
        // 40 and 1, and the single-item group yields no page, since only three pages are expected.
        chiselGroup("forty", 40);
        chiselGroup("big", 41);
        chiselGroup("lone", 1);
        // The chisel items become catalysts of the chisel category, the aoa3 items feed trades and
        // loot, and bread and golden_apple are trade and loot results.
        item("chisel", "iron_chisel", "auto_chisel");
        item("aoa3", "copper_coin", "silver_coin", "gold_coin", "treasure_box");
        item("minecraft", "bread", "golden_apple");
        // Set before Start.load; the trade test later clears this field to check that
        // AoATradeCollector.collect() then returns nothing.
        Minecraft.func_71410_x().field_71441_e = new ClientWorld();

        // The temp directory gives the load its own run directory; jei is copied from Start.jei
        // only after loading finishes.
        Start.load(Arrays.asList("jei", "chisel", "resourcefulbees", "aoa3"), Dist.CLIENT, Files.createTempDirectory("jei"));
        jei = Start.jei;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> recipes(ResourceLocation uid) { return (List<T>) jei.recipes.get(uid); }

    static <T, R> List<R> map(List<T> list, Function<T, R> f) { return list.stream().map(f).collect(Collectors.toList()); }

    @Test
    void onePagePerFilledBucketWithItsStillFluid() {
        List<BucketRecipe> pages = recipes(BucketCategory.UID);
        assertEquals(Arrays.asList("oil 1000 1 oil_bucket", "honey 1000 1 honey_bucket"),
                map(pages, r -> r.fluid.getFluid().getRegistryName().func_110623_a() + " " + r.fluid.getAmount() + " " + stack(r.bucket)));
        assertTrue(jei.categories.containsKey(BucketCategory.UID));
    }

    @Test
    void bucketQueriesShowTheirFluidsRecipesButNotTheBucketPage() {
        // A minimal category whose recipe is a FluidStack used as its single fluid input, so a
        // bucket focus can only reach it through the bucket's fluid.
        IRecipeCategory<FluidStack> refinery = new IRecipeCategory<FluidStack>() {
            public ResourceLocation getUid() { return new ResourceLocation("test", "refinery"); }
            public Class<? extends FluidStack> getRecipeClass() { return FluidStack.class; }
            public String getTitle() { return "Refinery"; }
            public IDrawable getBackground() { return null; }
            public IDrawable getIcon() { return null; }
            public void setIngredients(FluidStack recipe, IIngredients ingredients) { ingredients.setInput(VanillaTypes.FLUID, recipe); }
            public void setRecipe(IRecipeLayout layout, FluidStack recipe, IIngredients ingredients) {}
        };
        jei.addRecipeCategories(refinery);
        FluidStack oilRecipe = new FluidStack(oil, 100);
        jei.addRecipes(Arrays.asList(oilRecipe, new FluidStack(honey, 100)), refinery.getUid());
        // An INPUT focus on the oil bucket item. The assertions show it reaches the refinery and
        // only the oil recipe there, while the bucket category itself lists nothing for it.
        IFocus<ItemStack> focus = jei.createFocus(IFocus.Mode.INPUT, new ItemStack(oilBucket));

        assertEquals(Collections.singletonList(refinery), jei.getRecipeCategories(focus, false));
        assertEquals(Collections.singletonList(oilRecipe), jei.getRecipes(refinery, focus, false));
        assertEquals(Collections.emptyList(), jei.getRecipes(jei.categories.get(BucketCategory.UID), focus, false));

        // With runtime cleared the same focus finds no category at all, so the redirect depends on
        // this field. The field stays null for later tests in this class.
        BucketRedirectPlugin.runtime = null;
        assertEquals(Collections.emptyList(), jei.getRecipeCategories(focus, false));
    }

    @Test
    void onePagePerBeeWithASpawnEgg() {
        assertEquals(Arrays.asList("iron 1 iron_bee_egg"), map(recipes(BeeEggCategory.UID), (BeeEggRecipe r) -> r.beeType + " " + stack(r.egg)));
    }

    @Test
    void chiselGroupsArePagedByFortyWithCatalystsPerTier() {
        List<ChiselGroupRecipe> pages = recipes(ChiselCategory.UID);
        // Each page reads as label, shown count and group total. "forty" has an empty label, and
        // "big" gives " (1/2) 40/41" and " (2/2) 1/41".
        assertEquals(Arrays.asList(" 40/40", " (1/2) 40/41", " (2/2) 1/41"), map(pages, r -> r.page + " " + r.shown.size() + "/" + r.all.size()));
        // Catalysts are compared in registration order: iron_chisel, then auto_chisel.
        assertEquals(Arrays.asList("1 iron_chisel", "1 auto_chisel"), map(jei.catalysts.get(ChiselCategory.UID), s -> stack((ItemStack) s)));
    }

    static String describe(AoATradeRecipe t) {
        // Reads as trader translation key, level, both costs and the result, e.g.
        // "entity.aoa3.store_keeper 1: 3 copper_coin + - -> 2 bread", where "-" marks an empty
        // second cost.
        return ((TranslationTextComponent) t.trader).func_150268_i() + " " + t.level + ": " + stack(t.cost1) + " + " + stack(t.cost2) + " -> " + stack(t.result);
    }

    static String stack(ItemStack s) {
        // Gives "-" when func_190926_b is true, else the count and the registry name after the
        // namespace, e.g. "3 copper_coin".
        return s.func_190926_b() ? "-" : s.func_190916_E() + " " + s.func_77973_b().getRegistryName().func_110623_a();
    }

    @Test
    void aoaTradesByLevelAndBankerExchangesOnlyWithAllCoins() throws Exception {
        List<AoATradeRecipe> trades = recipes(AoATradeCategory.UID);
        assertEquals(Arrays.asList("entity.aoa3.store_keeper 1: 3 copper_coin + - -> 2 bread",
                "entity.aoa3.store_keeper 2: 2 silver_coin + 10 copper_coin -> 1 golden_apple"),
                map(trades, OdysseyJeiPluginTest::describe));

        // Registered after load, so only this fresh collect() call sees the fourth coin.
        // subList(2, ...) skips the two store keeper trades at the front of the list.
        item("aoa3", "lunaver_coin");
        List<String> all = map(AoATradeCollector.collect(), t -> t.level + ": " + stack(t.cost1) + " -> " + stack(t.result));
        // Banker exchanges, all at level 0: each coin goes up to the next at 20:1 in ascending
        // order, then back down at 1:20 in descending order, so four coins give six entries.
        assertEquals(Arrays.asList("0: 20 copper_coin -> 1 silver_coin", "0: 20 silver_coin -> 1 gold_coin", "0: 20 gold_coin -> 1 lunaver_coin",
                "0: 1 lunaver_coin -> 20 gold_coin", "0: 1 gold_coin -> 20 silver_coin", "0: 1 silver_coin -> 20 copper_coin"), all.subList(2, all.size()));

        // With the world field cleared, collect yields an empty list rather than failing.
        Minecraft.func_71410_x().field_71441_e = null;
        assertEquals(Collections.emptyList(), AoATradeCollector.collect());
    }

    @Test
    void aoaLootPagesSkipUnknownItemsAndExplainDrops() {
        List<AoALootRecipe> pages = recipes(AoALootCategory.UID);
        // Two pages: Treasure Box with its item as input and three drops, and Ruined Chest with no
        // input item ("-") and a single drop.
        assertEquals(Arrays.asList("Treasure Box 1 treasure_box 3", "Ruined Chest - 1"), map(pages, r -> r.title + " " + stack(r.input) + " " + r.drops.size()));

        // Lays out the first page to read its slots. Slot 3 shows 2 bread, and the tooltips of
        // slots 1 and 2 carry the chance plus either an amount range or a roll note.
        JeiRunner.Layout layout = jei.layout((AoALootCategory) jei.categories.get(AoALootCategory.UID), pages.get(0));
        assertEquals("2 bread", stack(layout.items.slots.get(3).values.get(0)));
        assertEquals(Arrays.asList("§7Chance: ~75%", "§7Amount: 5-10"), text(layout.items.tooltip(1)));
        assertEquals(Arrays.asList("§7Chance: ~20%", "§6Rolled once per box"), text(layout.items.tooltip(2)));
    }

    /**
     * Keeps the "§" formatting codes in each line, since getString returns them as part of the
     * text.
     */
    static List<String> text(List<ITextComponent> lines) { return map(lines, ITextComponent::getString); }
}
