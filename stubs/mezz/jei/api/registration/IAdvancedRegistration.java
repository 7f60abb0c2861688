// Stand-in for the JEI mod: advanced registration.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;

public interface IAdvancedRegistration {
    void addRecipeManagerPlugin(IRecipeManagerPlugin recipeManagerPlugin);
}
