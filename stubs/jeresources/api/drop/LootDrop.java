// Stand-in for the Just Enough Resources (JER) mod: one drop.
package jeresources.api.drop;

import java.util.*;
import jeresources.api.conditionals.Conditional;
import net.minecraft.item.ItemStack;

public class LootDrop {
    public final ItemStack item;
    public final int minDrop, maxDrop, fortuneLevel;
    public final float chance;
    public final Set<Conditional> conditionals;

    public LootDrop(ItemStack item) { this(item, item.func_190916_E(), item.func_190916_E()); }

    public LootDrop(ItemStack item, int minDrop, int maxDrop) { this(item, minDrop, maxDrop, 1.0F, 0); }

    public LootDrop(ItemStack item, int minDrop, int maxDrop, float chance, int fortuneLevel, Conditional... conditionals) {
        this.item = item; this.minDrop = minDrop; this.maxDrop = maxDrop; this.chance = chance; this.fortuneLevel = fortuneLevel;
        this.conditionals = new LinkedHashSet<>(Arrays.asList(conditionals));
    }
}
