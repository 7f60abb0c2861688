// Stand-in for the Torchmaster mod: the per-world registry of spawn-blocking lights.
package net.xalcon.torchmaster.common.logic.entityblocking;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public interface ITEBLightRegistry {
    boolean shouldBlockEntity(Entity entity, BlockPos pos);
}
