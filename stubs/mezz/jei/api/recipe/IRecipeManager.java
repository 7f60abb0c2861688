// Stand-in for the JEI mod: recipe manager.
package mezz.jei.api.recipe;

import java.util.List;
import mezz.jei.api.recipe.category.IRecipeCategory;

public interface IRecipeManager {
    <V> IFocus<V> createFocus(IFocus.Mode mode, V ingredient);
    <V> List<IRecipeCategory<?>> getRecipeCategories(IFocus<V> focus, boolean includeHidden);
    <T, V> List<T> getRecipes(IRecipeCategory<T> category, IFocus<V> focus, boolean includeHidden);
}
