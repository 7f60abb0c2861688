// Stand-in for the AE2 mod: the base of its containers, opened by a player.
package appeng.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;

public class AEBaseContainer extends Container {
    private final PlayerInventory playerInventory;

    public AEBaseContainer(PlayerInventory playerInventory) {
        this.playerInventory = playerInventory;
    }

    public PlayerInventory getPlayerInventory() { return playerInventory; }
}
