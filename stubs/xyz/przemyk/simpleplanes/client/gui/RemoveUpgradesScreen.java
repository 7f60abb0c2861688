// Stand-in for the SimplePlanes mod: the screen listing a plane's upgrades for removal.
package xyz.przemyk.simpleplanes.client.gui;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import xyz.przemyk.simpleplanes.container.RemoveUpgradesContainer;

public class RemoveUpgradesScreen extends ContainerScreen<RemoveUpgradesContainer> {
    public RemoveUpgradesScreen(RemoveUpgradesContainer container, PlayerInventory inventory, ITextComponent title) {
        super(container, inventory, title);
    }
}
