/*
 * Adds ore world-generation entries to JER for two blue_skies dimensions, everbright and everdawn.
 * register() adds nothing and logs a warning when the @JERPlugin field jerApi is null at call
 * time. Each entry goes through ore() or emerald(). These look up item stacks with stack() and
 * build a dimension or biome Restriction with restriction(). They return 1 on success, or 0 when
 * the ore item is missing or JER throws, so the logged total counts only accepted entries.
 */
package com.mitaro.tweaks.jer;

import java.util.ArrayList;
import java.util.List;

import jeresources.api.IJERAPI;
import jeresources.api.IWorldGenRegistry;
import jeresources.api.JERPlugin;
import jeresources.api.distributions.DistributionSquare;
import jeresources.api.drop.LootDrop;
import jeresources.api.restrictions.BiomeRestriction;
import jeresources.api.restrictions.DimensionRestriction;
import jeresources.api.restrictions.Restriction;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlueSkiesJer {
    private static final Logger LOGGER = LogManager.getLogger("OdysseyTweaks");
    /**
     * Read only by register(); a null value there means no entry is registered at all.
     */
    @JERPlugin public static IJERAPI jerApi = null;

    /**
     * Biome path names in the blue_skies namespace; restriction() drops any that are not
     * registered, so an unknown name only narrows the list rather than failing.
     */
    private static final String[] BRIGHT_FALSITE = {"calming_skies", "slushlands", "peeking_ocean", "midday_shore", "brisk_meadow", "polar_highland"};
    private static final String[] BRIGHT_VENTIUM = {"slushlands", "frostbitten_forest", "peeking_ocean", "midday_shore"};
    private static final String[] BRIGHT_EMERALD = {"brightlands"};
    private static final String[] DAWN_HORIZONITE = {"crystal_dunes", "crystal_roughs", "sunset_maple_forest", "searing_grassland"};
    private static final String[] DAWN_EMERALD = {"unorthodox_valley"};

    public static void register() {
        if (jerApi == null) {
            LOGGER.warn("JER API not available; Blue Skies ores not added to JER");
            return;
        }
        int total = 0;
        IWorldGenRegistry registry = jerApi.getWorldGenRegistry();
        // Both keys are built under Registry.field_239699_ae_ and reused by the shared loop and by
        // the biome-limited ores below.
        RegistryKey<net.minecraft.world.World> bright = RegistryKey.func_240903_a_(
                Registry.field_239699_ae_,
                new ResourceLocation("blue_skies", "everbright"));
        RegistryKey<net.minecraft.world.World> dawn = RegistryKey.func_240903_a_(
                Registry.field_239699_ae_,
                new ResourceLocation("blue_skies", "everdawn"));
        // The five shared ores are registered once per dimension with the dimension name as id
        // prefix, e.g. everbright_moonstone_ore then everdawn_moonstone_ore, so this loop adds at
        // most 10 to total.
        for (String dim : new String[]{"everbright", "everdawn"}) {
            RegistryKey<net.minecraft.world.World> key = dim.equals("everbright") ? bright : dawn;
            // After the id come frequency, vein size, the height passed on as maxY - 1, the drop
            // path and its min/max count; a null drop, as for aquite and charoite, registers the
            // ore with an empty drop array.
            total += ore(registry, key, null, dim + "_moonstone_ore", 20, 14, 128, "moonstone_shard", 1, 3);
            total += ore(registry, key, null, dim + "_pyrope_ore", 17, 7, 84, "pyrope_gem", 1, 1);
            total += ore(registry, key, null, dim + "_aquite_ore", 15, 5, 55, null, 0, 0);
            total += ore(registry, key, null, dim + "_diopside_ore", 1, 6, 20, "diopside_gem", 1, 1);
            total += ore(registry, key, null, dim + "_charoite_ore", 1, 6, 15, null, 0, 0);
        }
        // These ores are limited to one dimension and to the biomes listed in the matching array.
        total += ore(registry, bright, BRIGHT_FALSITE, "falsite_ore", 20, 6, 64, null, 0, 0);
        total += ore(registry, bright, BRIGHT_VENTIUM, "ventium_ore", 20, 6, 64, null, 0, 0);
        total += ore(registry, dawn, DAWN_HORIZONITE, "horizonite_ore", 10, 4, 25, null, 0, 0);
        // Emerald variants use the fixed distribution and drop inside emerald() instead of
        // per-call numbers.
        total += emerald(registry, bright, BRIGHT_EMERALD, "everbright_emerald_ore");
        total += emerald(registry, dawn, DAWN_EMERALD, "everdawn_emerald_ore");
        LOGGER.info("Added {} Blue Skies ores to JER", total);
    }

    /**
     * Registers one blue_skies ore with height bounds 0 and maxY - 1, e.g. moonstone with maxY 128
     * gives 0 to 127. The boolean passed to register is true only when a drop stack resolved.
     */
    private static int ore(IWorldGenRegistry registry, RegistryKey<net.minecraft.world.World> dimension,
                           String[] biomes, String id, int frequency, int size, int maxY,
                           String drop, int min, int max) {
        ItemStack ore = stack("blue_skies", id);
        // stack() yields ItemStack.field_190927_a for an unregistered id, so this check makes a
        // missing ore count as 0 without touching JER.
        if (ore.func_190926_b()) return 0;
        LootDrop[] drops = new LootDrop[0];
        if (drop != null) {
            // A drop written as namespace:path is split at the colon, while a bare path such as
            // moonstone_shard is taken from blue_skies. If the drop item is unregistered, drops
            // stays empty and the ore is still registered.
            ItemStack dropStack = stack(drop.contains(":") ? drop.split(":")[0] : "blue_skies",
                    drop.contains(":") ? drop.split(":")[1] : drop);
            if (!dropStack.func_190926_b()) drops = new LootDrop[]{new LootDrop(dropStack, min, max)};
        }
        // Any Throwable from JER is logged with the id and counted as 0, so one failing entry does
        // not stop the remaining ores.
        try {
            registry.register(ore, new DistributionSquare(frequency, size, 0, maxY - 1),
                    restriction(dimension, biomes), drops.length > 0, drops);
            return 1;
        } catch (Throwable t) {
            LOGGER.warn("Could not add {} to JER", id, t);
            return 0;
        }
    }

    /**
     * Registers an emerald-ore variant with the fixed DistributionSquare(5, 1, 4, 31) and a single
     * minecraft:emerald LootDrop, returning 1 or 0 like ore().
     */
    private static int emerald(IWorldGenRegistry registry, RegistryKey<net.minecraft.world.World> dimension,
                               String[] biomes, String id) {
        ItemStack ore = stack("blue_skies", id);
        ItemStack emerald = stack("minecraft", "emerald");
        if (ore.func_190926_b()) return 0;
        try {
            registry.register(ore, new DistributionSquare(5, 1, 4, 31),
                    restriction(dimension, biomes), true, new LootDrop[]{new LootDrop(emerald)});
            return 1;
        } catch (Throwable t) {
            LOGGER.warn("Could not add {} to JER", id, t);
            return 0;
        }
    }

    /**
     * With no biome list, or when none of the listed blue_skies biomes resolve, the restriction
     * covers the whole dimension. Otherwise the first resolved biome is passed on its own and the
     * rest as an array. For example, BRIGHT_VENTIUM with all four biomes present gives slushlands
     * plus a three-element array.
     */
    private static Restriction restriction(RegistryKey<net.minecraft.world.World> dimension, String[] biomes) {
        DimensionRestriction dimensionRestriction = new DimensionRestriction(dimension);
        if (biomes == null) return new Restriction(dimensionRestriction);
        List<Biome> resolved = new ArrayList<>();
        for (String biomeId : biomes) {
            Biome biome = ForgeRegistries.BIOMES.getValue(new ResourceLocation("blue_skies", biomeId));
            if (biome != null) resolved.add(biome);
        }
        if (resolved.isEmpty()) return new Restriction(dimensionRestriction);
        Biome first = resolved.remove(0);
        return new Restriction(new BiomeRestriction(first, resolved.toArray(new Biome[0])), dimensionRestriction);
    }

    /**
     * Maps an unregistered id, or one resolving to Items.field_190931_a, to
     * ItemStack.field_190927_a; callers test the result with func_190926_b rather than for null.
     */
    private static ItemStack stack(String namespace, String path) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(namespace, path));
        return item == null || item == Items.field_190931_a ? ItemStack.field_190927_a : new ItemStack(item);
    }
}
