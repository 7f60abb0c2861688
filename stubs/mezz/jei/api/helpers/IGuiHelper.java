// Stand-in for the JEI mod: drawable factory.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import net.minecraft.util.ResourceLocation;

public interface IGuiHelper {
    IDrawable createBlankDrawable(int width, int height);
    <V> IDrawable createDrawableIngredient(V ingredient);
    IDrawable getSlotDrawable();
    IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height);
    IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height);
}
