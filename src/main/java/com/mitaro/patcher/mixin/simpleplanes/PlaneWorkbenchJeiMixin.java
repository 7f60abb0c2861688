/*
 * Inside setIngredients of the plane workbench recipe category, each list of blocks read from a
 * tag passes through PlaneMetalCost.filter with the recipe id. The materials shown for a recipe
 * therefore depend on that recipe. With require = 0, loading carries on if the call site is not
 * found, and the unfiltered list is shown.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import com.mitaro.tweaks.planes.PlaneMetalCost;

import java.util.List;

import mezz.jei.api.ingredients.IIngredients;

import net.minecraft.block.Block;
import net.minecraft.tags.ITag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import xyz.przemyk.simpleplanes.recipes.PlaneWorkbenchRecipe;

@Mixin(targets = "xyz.przemyk.simpleplanes.compat.jei.PlaneWorkbenchRecipeCategory", remap = false)
public abstract class PlaneWorkbenchJeiMixin {

    @Redirect(method = "setIngredients(Lxyz/przemyk/simpleplanes/recipes/PlaneWorkbenchRecipe;"
                    + "Lmezz/jei/api/ingredients/IIngredients;)V",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/tags/ITag;func_230236_b_()Ljava/util/List;"),
            require = 0)
    private List<Block> odyssey$filterMaterials(ITag<Block> tag, PlaneWorkbenchRecipe recipe,
                                                IIngredients ingredients) {
        // The original tag call still runs, and its list is then filtered. recipe and ingredients
        // are the target method's own arguments, captured by the redirect handler.
        return PlaneMetalCost.filter(recipe.id, tag.func_230236_b_());
    }
}
