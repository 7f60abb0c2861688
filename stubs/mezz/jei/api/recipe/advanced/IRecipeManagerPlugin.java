// Stand-in for the JEI mod: recipe-manager plugin.
package mezz.jei.api.recipe.advanced;

import java.util.List;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.util.ResourceLocation;

public interface IRecipeManagerPlugin {
    <V> List<ResourceLocation> getRecipeCategoryUids(IFocus<V> focus);
    <T, V> List<T> getRecipes(IRecipeCategory<T> recipeCategory, IFocus<V> focus);
    <T> List<T> getRecipes(IRecipeCategory<T> recipeCategory);
}
