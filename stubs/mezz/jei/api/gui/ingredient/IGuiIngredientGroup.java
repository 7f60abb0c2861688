// Stand-in for the JEI mod: slot group of one ingredient type.
package mezz.jei.api.gui.ingredient;

import java.util.List;

public interface IGuiIngredientGroup<T> {
    void init(int slotIndex, boolean input, int xPosition, int yPosition);
    void set(int slotIndex, T ingredient);
    void set(int slotIndex, List<T> ingredients);
    void addTooltipCallback(ITooltipCallback<T> callback);
}
