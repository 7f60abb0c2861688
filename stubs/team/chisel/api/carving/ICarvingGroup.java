// Stand-in for the Chisel mod: a group of blocks chiselable into each other.
package team.chisel.api.carving;

import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;

public interface ICarvingGroup {
    ResourceLocation getId();
    TranslationTextComponent getDisplayName();
    List<ItemStack> getItems();
}
