// Stand-in for the Torchmaster mod: its capabilities, filled in once registered.
package net.xalcon.torchmaster.common;

import net.minecraftforge.common.capabilities.Capability;
import net.xalcon.torchmaster.common.logic.entityblocking.ITEBLightRegistry;

public class ModCaps {
    public static Capability<ITEBLightRegistry> TEB_REGISTRY;
}
