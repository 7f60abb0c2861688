// Stand-in for the Chisel mod: the variation registry.
package team.chisel.api.carving;

import java.util.Collection;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public interface IVariationRegistry {
    void addGroup(ICarvingGroup group);
    Collection<ICarvingGroup> getGroups();
    List<ItemStack> getItemsForChiseling(ResourceLocation groupId);
}
