// Stand-in for the Just Enough Resources (JER) mod: one world-gen entry.
package jeresources.entry;

import java.util.*;
import jeresources.api.distributions.DistributionSquare;
import jeresources.api.drop.LootDrop;
import jeresources.api.restrictions.Restriction;
import net.minecraft.item.ItemStack;

public class WorldGenEntry {
    public final ItemStack block;
    public final DistributionSquare distribution;
    public final Restriction restriction;
    public final boolean silktouch;
    public final List<LootDrop> drops;

    public WorldGenEntry(ItemStack block, DistributionSquare distribution, Restriction restriction, boolean silktouch, LootDrop... drops) {
        this.block = block; this.distribution = distribution; this.restriction = restriction; this.silktouch = silktouch;
        this.drops = new ArrayList<>(Arrays.asList(drops));
    }
}
