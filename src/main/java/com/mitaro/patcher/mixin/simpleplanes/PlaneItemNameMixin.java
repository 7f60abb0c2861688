/*
 * Adds func_200295_i to PlaneItem. Stacks that PlaneMetalCost.isMetalPlane flags get a translation
 * key of item.odysseytweaks.metal_ followed by func_110623_a of the item's registry name. All
 * other stacks use the key returned by func_77667_c.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import com.mitaro.tweaks.planes.PlaneMetalCost;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.spongepowered.asm.mixin.Mixin;

import xyz.przemyk.simpleplanes.items.PlaneItem;

@Mixin(value = PlaneItem.class, remap = false)
public abstract class PlaneItemNameMixin {

    public ITextComponent func_200295_i(ItemStack stack) {
        Item item = (Item) (Object) this;
        // A null registry name skips the metal key and falls back to the default one rather than
        // building a key from nothing.
        if (PlaneMetalCost.isMetalPlane(stack) && item.getRegistryName() != null) {
            return new TranslationTextComponent("item.odysseytweaks.metal_"
                    + item.getRegistryName().func_110623_a());
        }
        return new TranslationTextComponent(item.func_77667_c(stack));
    }
}
