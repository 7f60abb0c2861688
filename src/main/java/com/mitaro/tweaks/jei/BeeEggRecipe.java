/*
 * Pairs each registered Resourceful Bees species with a spawn egg item that spawns its entity
 * type. collect first maps entity types to egg items across the item registry. It then looks up
 * each bee's entity type and adds a recipe only when both the type and an egg exist.
 */
package com.mitaro.tweaks.jei;

import com.resourcefulbees.resourcefulbees.api.beedata.CustomBeeData;
import com.resourcefulbees.resourcefulbees.registry.BeeRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

/** A spawn egg and the Resourceful Bees species it spawns. */
public class BeeEggRecipe {

    public final ItemStack egg;
    public final String beeType;

    BeeEggRecipe(ItemStack egg, String beeType) {
        this.egg = egg;
        this.beeType = beeType;
    }

    public static List<BeeEggRecipe> collect() {
        // entity type -> the first spawn egg item that spawns it
        Map<EntityType<?>, Item> eggByType = new HashMap<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (!(item instanceof SpawnEggItem))
                continue;
            try {
                // putIfAbsent keeps the first egg met in registry order when several eggs spawn
                // the same type; eggs that throw are skipped.
                eggByType.putIfAbsent(((SpawnEggItem) item).func_208076_b(null), item);
            } catch (Throwable e) {
                // Skip eggs that fail to report their entity type.
            }
        }

        List<BeeEggRecipe> out = new ArrayList<>();
        for (CustomBeeData bee : BeeRegistry.getRegistry().getBees().values()) {
            EntityType<?> type = ForgeRegistries.ENTITIES.getValue(bee.getEntityTypeRegistryID());
            Item egg = type == null ? null : eggByType.get(type);
            // Bees with an unregistered entity type or no matching egg get no recipe.
            if (egg != null)
                out.add(new BeeEggRecipe(new ItemStack(egg), bee.getName()));
        }
        return out;
    }

}
