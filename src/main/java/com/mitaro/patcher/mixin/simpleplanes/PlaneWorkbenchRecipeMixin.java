/*
 * Splits plane workbench recipes into metal and non-metal variants. After each recipe's
 * constructor finishes, PlaneMetalCost.decorateResult receives its id and result stack. Before
 * canCraft runs, a recipe whose id PlaneMetalCost.isMetalRecipe flags accepts only reference
 * stacks that isMetal accepts, and the reverse. A mismatch returns false, while a match lets the
 * original check decide.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import com.mitaro.tweaks.planes.PlaneMetalCost;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.przemyk.simpleplanes.recipes.PlaneWorkbenchRecipe;

@Mixin(value = PlaneWorkbenchRecipe.class, remap = false)
public abstract class PlaneWorkbenchRecipeMixin {

    @Inject(method = "<init>(Lnet/minecraft/util/ResourceLocation;"
            + "Lnet/minecraft/item/crafting/Ingredient;IILnet/minecraft/item/ItemStack;)V",
            at = @At("RETURN"))
    private void odyssey$metalLook(ResourceLocation id, Ingredient ingredient,
                                   int materialAmount, int ingredientAmount,
                                   ItemStack result, CallbackInfo ci) {
        // Runs at RETURN, after the constructor body has finished with the same id and result it
        // was given.
        PlaneMetalCost.decorateResult(id, result);
    }

    @Inject(method = "canCraft(Lnet/minecraft/item/ItemStack;Lnet/minecraft/item/ItemStack;)Z",
            at = @At("HEAD"), cancellable = true)
    private void odyssey$metalOnly(ItemStack itemStack, ItemStack referenceStack,
                                   CallbackInfoReturnable<Boolean> ci) {
        // Example: a metal recipe with a non-metal reference stack gives true != false and is
        // refused. Two metals, or two non-metals, fall through to the original canCraft.
        if (PlaneMetalCost.isMetalRecipe(((PlaneWorkbenchRecipe) (Object) this).id)
                != PlaneMetalCost.isMetal(referenceStack)) ci.setReturnValue(false);
    }
}
