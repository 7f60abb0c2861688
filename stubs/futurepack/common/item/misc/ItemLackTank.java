// Stand-in for the Futurepack mod: a paint tank of one colour.
package futurepack.common.item.misc;

import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;

public class ItemLackTank extends Item {
    private final DyeColor color;

    public ItemLackTank(Item.Properties properties, DyeColor color) { super(properties); this.color = color; }

    public DyeColor getColor() { return color; }
}
