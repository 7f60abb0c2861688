/*
 * Re-checks spawns that earlier listeners set to ALLOW against Torchmaster's per-world registry,
 * and denies those that a registered light blocks. Because it runs at LOWEST priority, it sees the
 * result left by every other listener.
 */
package com.mitaro.tweaks;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.xalcon.torchmaster.TorchmasterConfig;
import net.xalcon.torchmaster.common.ModCaps;

/** Applies Torchmaster's light registry spawn blocking, at the lowest
 * priority, to spawns another listener has explicitly allowed, honouring its
 * {@code blockOnlyNaturalSpawns} option. */
public class TorchmasterSpawnFix {
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onCheckSpawn(LivingSpawnEvent.CheckSpawn event) {
        // DEFAULT and DENY results are left alone, so only an explicit ALLOW is overridden.
        if (event.getResult() != Event.Result.ALLOW) return;
        // When blockOnlyNaturalSpawns is on, spawner spawns keep their ALLOW.
        if (TorchmasterConfig.GENERAL.blockOnlyNaturalSpawns.get() && event.isSpawner()) return;
        // A null capability means there is no registry to query, so the ALLOW stands.
        if (ModCaps.TEB_REGISTRY == null) return;
        Entity entity = event.getEntity();
        World world = entity.func_130014_f_();
        BlockPos pos = new BlockPos(event.getX(), event.getY(), event.getZ());
        // ifPresent does nothing when the world lacks the registry capability, which also leaves
        // ALLOW in place.
        world.getCapability(ModCaps.TEB_REGISTRY).ifPresent(registry -> {
            if (registry.shouldBlockEntity(entity, pos)) {
                event.setResult(Event.Result.DENY);
            }
        });
    }
}
