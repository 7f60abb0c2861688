// Stand-in for The One Probe mod: what was probed.
package mcjty.theoneprobe.api;

import net.minecraft.util.math.BlockPos;

public interface IProbeHitData {
    BlockPos getPos();
}
