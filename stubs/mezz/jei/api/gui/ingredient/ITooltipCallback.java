// Stand-in for the JEI mod: slot tooltip callback.
package mezz.jei.api.gui.ingredient;

import java.util.List;
import net.minecraft.util.text.ITextComponent;

public interface ITooltipCallback<T> {
    void onTooltip(int slotIndex, boolean input, T ingredient, List<ITextComponent> tooltip);
}
