/*
 * Gives JEI a plugin that, once JEI's runtime exists, removes the items resolved by
 * HiddenItems.items() from JEI's ingredient list.
 */
package com.mitaro.tweaks.fp;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Removes {@link HiddenItems}' items from JEI once its runtime is available.
 */
@JeiPlugin
public class HiddenItemsJei implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // JEI identifies this plugin by this id, namespaced to odysseytweaks.
        return new ResourceLocation("odysseytweaks", "hidden_items");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        List<ItemStack> stacks = new ArrayList<>();
        for (Item i : HiddenItems.items()) {
            stacks.add(new ItemStack(i));
        }
        // Skips the JEI call when none of the hidden ids resolve to a registered item.
        if (!stacks.isEmpty()) {
            jeiRuntime.getIngredientManager().removeIngredientsAtRuntime(VanillaTypes.ITEM, stacks);
        }
    }
}
