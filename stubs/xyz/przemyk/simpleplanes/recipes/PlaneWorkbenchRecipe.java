// Stand-in for the SimplePlanes mod: a plane workbench recipe.
package xyz.przemyk.simpleplanes.recipes;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;

public class PlaneWorkbenchRecipe {
    public final ResourceLocation id;
    public final Ingredient ingredient;
    public final int materialAmount, ingredientAmount;
    public final ItemStack result;

    public PlaneWorkbenchRecipe(ResourceLocation id, Ingredient ingredient, int materialAmount, int ingredientAmount, ItemStack result) {
        this.id = id;
        this.ingredient = ingredient;
        this.materialAmount = materialAmount;
        this.ingredientAmount = ingredientAmount;
        this.result = result;
    }

    public boolean canCraft(ItemStack itemStack, ItemStack referenceStack) {
        return ingredient.test(itemStack) && itemStack.func_190916_E() >= ingredientAmount && referenceStack.func_190916_E() >= materialAmount;
    }
}
