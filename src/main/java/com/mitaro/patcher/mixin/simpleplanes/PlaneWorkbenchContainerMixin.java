/*
 * Alters the second argument of the first ItemStackHandler.extractItem call inside onCrafting, so
 * at least the selected recipe's ingredientAmount is taken. Example: onCrafting asks for 1 and the
 * recipe's ingredientAmount is 4, so 4 is extracted. If the original asks for 6, 6 stays.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

import xyz.przemyk.simpleplanes.container.PlaneWorkbenchContainer;
import xyz.przemyk.simpleplanes.recipes.PlaneWorkbenchRecipe;

@Mixin(value = PlaneWorkbenchContainer.class, remap = false)
public abstract class PlaneWorkbenchContainerMixin {

    /**
     * The container's own recipe list, reached through the shadow and only read here.
     */
    @Shadow private List<PlaneWorkbenchRecipe> recipeList;

    /**
     * The container's selected index, checked against the list bounds before use.
     */
    @Shadow private int selectedRecipe;

    @ModifyArg(method = "onCrafting()V", index = 1,
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraftforge/items/ItemStackHandler;extractItem(IIZ)Lnet/minecraft/item/ItemStack;",
                    ordinal = 0))
    private int odyssey$ingredientAmount(int required) {
        // A null list or a negative or out-of-range selection leaves the original amount in place.
        if (recipeList != null && selectedRecipe >= 0 && selectedRecipe < recipeList.size()) {
            return Math.max(required, recipeList.get(selectedRecipe).ingredientAmount);
        }
        return required;
    }
}
