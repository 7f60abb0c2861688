// Stand-in for the AE2 mod: the container that hosts crafting grids with no player.
package appeng.container;

import net.minecraft.inventory.container.Container;

public class ContainerNull extends Container {
}
