// Stand-in for the SimplePlanes mod: the plane workbench's container.
package xyz.przemyk.simpleplanes.container;

import java.util.List;
import net.minecraft.inventory.container.Container;
import xyz.przemyk.simpleplanes.recipes.PlaneWorkbenchRecipe;

public class PlaneWorkbenchContainer extends Container {
    private final List<PlaneWorkbenchRecipe> recipeList;
    private int selectedRecipe = -1;

    public PlaneWorkbenchContainer(List<PlaneWorkbenchRecipe> recipeList) { this.recipeList = recipeList; }
}
