/*
 * For research-gated shapeless recipes, func_77569_a is short-circuited when ResearchCraftContext
 * flags the inventory as a playerless autocraft. The result then comes straight from
 * ShapelessRecipe's ingredient check, without the target's research handling. Every other
 * inventory goes through the original method unchanged.
 */
package com.mitaro.patcher.mixin.futurepack;

import com.mitaro.patcher.compat.ResearchCraftContext;

import futurepack.common.recipes.crafting.ShapelessRecipeWithResearch;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ShapelessRecipeWithResearch.class, remap = false)
public abstract class ShapelessRecipeWithResearchMixin extends ShapelessRecipe {

    /**
     * Present only so the class can extend ShapelessRecipe; the arguments go straight to super.
     */
    private ShapelessRecipeWithResearchMixin(ResourceLocation id, String group, ItemStack result,
                                             NonNullList<Ingredient> ingredients) {
        super(id, group, result, ingredients);
    }

    @Inject(method = "func_77569_a(Lnet/minecraft/inventory/CraftingInventory;"
            + "Lnet/minecraft/world/World;)Z", at = @At("HEAD"), cancellable = true)
    private void odyssey$autocraft(CraftingInventory inventory, World world,
                                   CallbackInfoReturnable<Boolean> ci) {
        // Setting the return value cancels the target body, so super's answer is final for flagged
        // inventories.
        if (ResearchCraftContext.isPlayerlessAutocraft(inventory)) {
            ci.setReturnValue(super.func_77569_a(inventory, world));
        }
    }
}
