// Stand-in for the JEI mod: recipe layout.
package mezz.jei.api.gui;

import mezz.jei.api.gui.ingredient.*;
import mezz.jei.api.ingredients.IIngredientType;

public interface IRecipeLayout {
    IGuiItemStackGroup getItemStacks();
    IGuiFluidStackGroup getFluidStacks();
    <T> IGuiIngredientGroup<T> getIngredientsGroup(IIngredientType<T> type);
}
