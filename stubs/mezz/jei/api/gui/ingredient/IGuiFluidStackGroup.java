// Stand-in for the JEI mod: fluid slot group.
package mezz.jei.api.gui.ingredient;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraftforge.fluids.FluidStack;

public interface IGuiFluidStackGroup extends IGuiIngredientGroup<FluidStack> {
    void init(int slotIndex, boolean input, int x, int y, int width, int height, int capacityMb, boolean showCapacity, IDrawable overlay);
}
