// Stand-in for the Just Enough Resources (JER) mod: the world-gen entries JER knows.
package jeresources.registry;

import java.util.*;
import jeresources.api.IWorldGenRegistry;
import jeresources.api.distributions.DistributionSquare;
import jeresources.api.drop.LootDrop;
import jeresources.api.restrictions.Restriction;
import jeresources.entry.WorldGenEntry;
import net.minecraft.item.ItemStack;

public class WorldGenRegistry implements IWorldGenRegistry {
    private static final WorldGenRegistry INSTANCE = new WorldGenRegistry();
    private final List<WorldGenEntry> entries = new ArrayList<>();

    public static WorldGenRegistry getInstance() { return INSTANCE; }

    public List<WorldGenEntry> getWorldGen() { return Collections.unmodifiableList(entries); }

    @Override
    public void register(ItemStack block, DistributionSquare distribution, Restriction restriction, boolean silktouch, LootDrop... drops) {
        entries.add(new WorldGenEntry(block, distribution, restriction, silktouch, drops));
    }
}
