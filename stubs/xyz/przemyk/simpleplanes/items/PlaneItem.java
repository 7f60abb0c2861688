// Stand-in for the SimplePlanes mod: the item that places a plane.
package xyz.przemyk.simpleplanes.items;

import net.minecraft.item.Item;

public class PlaneItem extends Item {
    public PlaneItem(Item.Properties properties) { super(properties); }
}
