package com.mitaro.tweaks.glass;

import futurepack.common.recipes.airbrush.AirbrushRegistry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.item.BlockItem;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Transparent slabs: one {@link GlassSlabBlock} (plus its item) for every entry of
 * {@link GlassSlabTable}, copying the properties of its source block, or of vanilla glass when the
 * source block is missing.
 */
@Mod.EventBusSubscriber(modid = "odysseytweaks", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class GlassSlabs {

    /**
     * Filled in table order during block registration; onItems and client setup read it
     * afterwards, so both need blocks registered first.
     */
    public static final List<GlassSlabBlock> BLOCKS = new ArrayList<>();

    /**
     * Slab path to block, used for recipe lookups by name.
     */
    private static final Map<String, GlassSlabBlock> BY_ID = new LinkedHashMap<>();

    /** Blocks that back any registered {@link GlassSlabBlock}, used by {@link GlassCulling}. */
    public static final Set<Block> SOURCES = new HashSet<>();

    private GlassSlabs() {}

    /**
     * Shared false predicate for the block property callbacks below.
     */
    private static boolean never(Object t, Object b, Object s) {
        return false;
    }

    /**
     * Airbrush recipes between the metal glass slab and each bulletproof glass slab colour.
     */
    public static void addAirbrushRecipes() {
        // Empty until blocks are registered; calling this earlier adds no recipes.
        GlassSlabBlock base = BY_ID.get("metal_glass_slab");
        if (base == null) {
            return;
        }
        for (DyeColor color : DyeColor.values()) {
            // Builds names such as red_bulletproof_glass_slab from each dye colour name; colours
            // without a row are skipped.
            GlassSlabBlock bulletproof = BY_ID.get(color.func_176762_d() + "_bulletproof_glass_slab");
            if (bulletproof == null) {
                continue;
            }
            AirbrushRegistry.addColorRecipe(base, bulletproof, color);
            AirbrushRegistry.addUncolorRecipe(bulletproof, base);
        }
    }

    @SubscribeEvent
    public static void onBlocks(RegistryEvent.Register<Block> event) {
        for ( String[] entry : GlassSlabTable.SLABS ) {
            Block source = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(entry[1]));
            // An unknown id may resolve to air rather than null; both count as absent.
            if (source == null || source == Blocks.field_150350_a) {
                source = null; // source mod absent
            }
            // Copy the source block (or vanilla glass); never spawnable-on, a normal cube, suffocating or vision-blocking.
            AbstractBlock.Properties props = AbstractBlock.Properties.func_200950_a(source != null ? source : Blocks.field_150359_w)
                 .func_226896_b_()
                 .func_235827_a_((state, reader, pos, type) -> false)
                 .func_235828_a_(GlassSlabs::never)
                 .func_235842_b_(GlassSlabs::never)
                 .func_235847_c_(GlassSlabs::never);
            // The slab keeps its source, which may be null, so glassKey() then falls back to the slab
            // itself.
            GlassSlabBlock block = new GlassSlabBlock(props, source);
            if (source != null) {
                SOURCES.add(source);
            }
            block.setRegistryName("odysseytweaks", entry[0]);
            BLOCKS.add(block);
            BY_ID.put(entry[0], block);
            event.getRegistry().register(block);
        }
    }

    @SubscribeEvent
    public static void onItems(RegistryEvent.Register<Item> event) {
        for (GlassSlabBlock block : BLOCKS) {
            BlockItem item = new BlockItem(block, new Item.Properties()
                .func_200916_a(ItemGroup.field_78030_b));
            // The item shares the block's registry name, which the usual block to item lookup
            // expects.
            item.setRegistryName(block.getRegistryName());
            event.getRegistry().register(item);
        }
    }
}
