// Stand-in for the Chisel mod: holds the chisel's variation registry, which keeps groups by id.
package team.chisel.api.carving;

import java.util.*;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class CarvingUtils {
    private static final IVariationRegistry CHISEL = new IVariationRegistry() {
        private final Map<ResourceLocation, ICarvingGroup> groups = new LinkedHashMap<>();

        public void addGroup(ICarvingGroup group) { groups.put(group.getId(), group); }

        public Collection<ICarvingGroup> getGroups() { return Collections.unmodifiableCollection(groups.values()); }

        public List<ItemStack> getItemsForChiseling(ResourceLocation id) {
            ICarvingGroup g = groups.get(id);
            if (g == null) throw new IllegalArgumentException("No chisel group " + id);
            List<ItemStack> out = new ArrayList<>();
            for (ItemStack s : g.getItems()) out.add(s.func_77946_l());
            return out;
        }
    };

    public static IVariationRegistry getChiselRegistry() { return CHISEL; }
}
