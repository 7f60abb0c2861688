// Stand-in for the JEI mod: catalyst registration.
package mezz.jei.api.registration;

import net.minecraft.util.ResourceLocation;

public interface IRecipeCatalystRegistration {
    void addRecipeCatalyst(Object catalystIngredient, ResourceLocation... recipeCategoryUids);
}
