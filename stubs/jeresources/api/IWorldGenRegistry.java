// Stand-in for the Just Enough Resources (JER) mod: world-gen registry.
package jeresources.api;

import jeresources.api.distributions.DistributionSquare;
import jeresources.api.drop.LootDrop;
import jeresources.api.restrictions.Restriction;
import net.minecraft.item.ItemStack;

public interface IWorldGenRegistry {
    void register(ItemStack block, DistributionSquare distribution, Restriction restriction, boolean silktouch, LootDrop... drops);
}
