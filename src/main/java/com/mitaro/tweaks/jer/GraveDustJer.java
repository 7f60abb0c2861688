/*
 * Adds tombstone:grave_dust as a player-kill drop of 1 to 2 items to JER mob entries whose entity
 * reports CreatureAttribute.field_223223_b_. The drop chance comes from Tombstone's config, read
 * by reflection. Returns how many entries accepted the drop, or 0 when the item is absent or the
 * chance is not positive.
 */
package com.mitaro.tweaks.jer;

import jeresources.api.conditionals.Conditional;
import jeresources.api.drop.LootDrop;
import jeresources.entry.MobEntry;
import jeresources.registry.MobRegistry;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class GraveDustJer {
    public static int addToUndeadMobs() {
        Item dust = ForgeRegistries.ITEMS.getValue(new ResourceLocation("tombstone", "grave_dust"));
        if (dust == null) return 0;
        // The config value is divided by 1000, so the fallback of 100 gives a chance of 0.1, and a
        // configured 0 or a negative value disables the drop.
        float chance = readChance() / 1000.0F;
        if (chance <= 0.0F) return 0;
        int added = 0;
        for (MobEntry mob : MobRegistry.getInstance().getMobs()) {
            LivingEntity living = mob.getEntity();
            if (living != null && living.func_70668_bt() == CreatureAttribute.field_223223_b_ &&
                    mob.addDrop(new LootDrop(new ItemStack(dust), 1, 2, chance, 0, Conditional.playerKill))) {
                added++;
            }
        }
        return added;
    }

    // Reads the Tombstone grave dust chance reflectively; falls back to 100 when unavailable.
    private static int readChance() {
        try {
            // Follows the static loot field, then its chanceGraveDust field, then calls that
            // value's get(); a missing class, field or method, or a non-Number result, ends in the
            // catch.
            Object loot = Class.forName("ovh.corail.tombstone.config.ConfigTombstone").getField("loot").get(null);
            Object value = loot.getClass().getField("chanceGraveDust").get(loot);
            return ((Number) value.getClass().getMethod("get").invoke(value)).intValue();
        } catch (Throwable ignored) {
            return 100;
        }
    }
}
