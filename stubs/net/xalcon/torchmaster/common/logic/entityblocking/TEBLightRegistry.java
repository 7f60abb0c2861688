// Stand-in for the Torchmaster mod: lights by key, each blocking spawns within its range.
package net.xalcon.torchmaster.common.logic.entityblocking;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

public class TEBLightRegistry implements ITEBLightRegistry {
    private final Map<String, int[]> lights = new LinkedHashMap<>();

    public void registerLight(String key, BlockPos pos, int range) {
        lights.put(key, new int[]{pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), range});
    }

    /**
     * This stub ignores the entity, unlike Torchmaster, whose lights also filter by entity type.
     */
    @Override
    public boolean shouldBlockEntity(Entity entity, BlockPos pos) {
        for (int[] l : lights.values())
            if (Math.abs(pos.func_177958_n() - l[0]) <= l[3] && Math.abs(pos.func_177956_o() - l[1]) <= l[3] && Math.abs(pos.func_177952_p() - l[2]) <= l[3]) return true;
        return false;
    }
}
