// Stand-in for the SimplePlanes mod: the packet asking the server to remove an upgrade.
package xyz.przemyk.simpleplanes.network;

import net.minecraft.util.ResourceLocation;

public class CRemoveUpgradePacket {
    public final ResourceLocation upgradeID;

    public CRemoveUpgradePacket(ResourceLocation upgradeID) { this.upgradeID = upgradeID; }
}
