// Stand-in for the JEI mod: item slot group.
package mezz.jei.api.gui.ingredient;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup extends IGuiIngredientGroup<ItemStack> {}
