// Stand-in for the SimplePlanes mod: the container of the remove-upgrades screen.
package xyz.przemyk.simpleplanes.container;

import net.minecraft.inventory.container.Container;

public class RemoveUpgradesContainer extends Container {
    public final int planeID;

    public RemoveUpgradesContainer(int planeID) { this.planeID = planeID; }
}
