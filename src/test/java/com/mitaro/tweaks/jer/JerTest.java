/*
 * Registers blue_skies ore items, a tombstone grave_dust item and two blue_skies biomes, loads
 * jei, jeresources, blue_skies and tombstone through Start.load, then reads what landed in JER's
 * world-gen and mob registries. describe and drop flatten entries to strings so whole lists
 * compare at once. zombie and cow are built during class initialisation, before load, so the grave
 * dust registration in load already sees them. The skeleton made later gets its drop only through
 * the explicit GraveDustJer.addToUndeadMobs call.
 */
package com.mitaro.tweaks.jer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;
import jeresources.api.distributions.DistributionSquare;
import jeresources.api.drop.LootDrop;
import jeresources.entry.*;
import jeresources.registry.*;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import ovh.corail.tombstone.config.ConfigTombstone;
import start.Start;

class JerTest {
    /**
     * zombie reports field_223223_b_ as its creature attribute, while cow keeps the default one.
     */
    static MobEntry zombie = mob(true), cow = mob(false);

    static MobEntry mob(boolean undead) {
        // Overrides func_70668_bt so only undead mobs report field_223223_b_; the entry is added
        // to MobRegistry straight away.
        MobEntry mob = new MobEntry(new LivingEntity(null, null) {
            public CreatureAttribute func_70668_bt() { return undead ? CreatureAttribute.field_223223_b_ : super.func_70668_bt(); }
        });
        MobRegistry.getInstance().registerMob(mob);
        return mob;
    }

    @BeforeAll
    static void load() throws Exception {
        for (String id : new String[] {"everbright_moonstone_ore", "moonstone_shard", "everdawn_pyrope_ore", "falsite_ore", "ventium_ore"})
            ForgeRegistries.ITEMS.register(new Item(new Item.Properties()).setRegistryName("blue_skies", id));
        ForgeRegistries.ITEMS.register(new Item(new Item.Properties()).setRegistryName("tombstone", "grave_dust"));
        for (String id : new String[] {"calming_skies", "brisk_meadow"}) ForgeRegistries.BIOMES.register(new Biome().setRegistryName("blue_skies", id));
        Start.load(Arrays.asList("jei", "jeresources", "blue_skies", "tombstone"), Dist.CLIENT, Files.createTempDirectory("jer"));
    }

    static String describe(WorldGenEntry e) {
        DistributionSquare d = e.distribution;
        // Reads as block name, dimension key, optional biome list, veinCount x veinSize, y range,
        // silktouch flag, then each drop.
        return e.block.func_77973_b().getRegistryName() + " " + e.restriction.dimensionRestriction.dimension
                + (e.restriction.biomeRestriction == null ? "" : e.restriction.biomeRestriction.biomes.stream().map(Biome::getRegistryName).collect(Collectors.toList()))
                + " " + d.veinCount + "x" + d.veinSize + " y" + d.minY + "-" + d.maxY + " " + e.silktouch + e.drops.stream().map(JerTest::drop).collect(Collectors.joining());
    }

    static String drop(LootDrop d) {
        // Reads as item, min-max amount, chance, then each conditional's text key, e.g. "
        // tombstone:grave_dust 1-2 0.1 jer.playerKill.text".
        return " " + d.item.func_77973_b().getRegistryName() + " " + d.minDrop + "-" + d.maxDrop + " " + d.chance + d.conditionals.stream().map(c -> " " + c.text).collect(Collectors.joining());
    }

    @Test
    void blueSkiesOresWithDistributionDropsAndRestriction() {
        // Shared prefix of the dimension key; each expected line finishes it with "bright]" or
        // "dawn]".
        String dim = " ResourceKey[minecraft:dimension / blue_skies:ever";
        List<String> expected = Arrays.asList("blue_skies:everbright_moonstone_ore" + dim + "bright] 20x14 y0-127 true blue_skies:moonstone_shard 1-3 1.0",
                "blue_skies:everdawn_pyrope_ore" + dim + "dawn] 17x7 y0-83 false",
                "blue_skies:falsite_ore" + dim + "bright][blue_skies:calming_skies, blue_skies:brisk_meadow] 20x6 y0-63 false",
                "blue_skies:ventium_ore" + dim + "bright] 20x6 y0-63 false");
        assertEquals(expected, WorldGenRegistry.getInstance().getWorldGen().stream().map(JerTest::describe).collect(Collectors.toList()));

        // With jerApi null a second register() adds nothing, so the four ores from load remain the
        // only entries.
        BlueSkiesJer.jerApi = null;
        BlueSkiesJer.register();
        assertEquals(4, WorldGenRegistry.getInstance().getWorldGen().size());
    }

    @Test
    void gravesDustIsAPlayerKillDropOfUndeadMobsAtTheConfiguredChance() throws Exception {
        // Only the undead zombie gets grave dust, as a player-kill drop of 1-2 at chance 0.1; cow
        // gets nothing.
        assertEquals(0, cow.getDrops().size());
        assertEquals(Arrays.asList(" tombstone:grave_dust 1-2 0.1 jer.playerKill.text"), zombie.getDrops().stream().map(JerTest::drop).collect(Collectors.toList()));

        // The tombstone server config is loaded from a temp dir so chanceGraveDust can be set. A
        // setting of 25 becomes a drop chance of 0.025.
        new ModConfig(ModConfig.Type.SERVER, ConfigTombstone.SPEC, "tombstone").load(Files.createTempDirectory("tombstone"));
        ConfigTombstone.loot.chanceGraveDust.set(25);
        MobEntry skeleton = mob(true);
        // Returns 1 although zombie and skeleton are both undead, so the zombie, which already has
        // the drop from load, is not counted again.
        assertEquals(1, GraveDustJer.addToUndeadMobs());
        assertEquals(" tombstone:grave_dust 1-2 0.025 jer.playerKill.text", drop(skeleton.getDrops().get(0)));
    }
}
