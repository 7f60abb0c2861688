// Stand-in for the JEI mod: runtime.
package mezz.jei.api.runtime;

import mezz.jei.api.recipe.IRecipeManager;

public interface IJeiRuntime {
    IRecipeManager getRecipeManager();
    IIngredientManager getIngredientManager();
}
