// Stand-in for the Futurepack mod: the research crafting grid.
package futurepack.common.recipes.crafting;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.container.Container;

public class InventoryCraftingForResearch extends CraftingInventory {
    public InventoryCraftingForResearch(Container container, int width, int height) { super(container, width, height); }
}
