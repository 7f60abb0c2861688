/*
 * Tests TorchmasterSpawnFix. A CheckSpawn event that another listener has allowed is denied when
 * its block position is within range of a light in the world's registry. Every other case is left
 * as it was. otherListener presets the result at LOW priority, and the DENY results show the fix
 * acts after it.
 */
package com.mitaro.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Collections;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event.Result;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.xalcon.torchmaster.TorchmasterConfig;
import net.xalcon.torchmaster.common.ModCaps;
import net.xalcon.torchmaster.common.logic.entityblocking.ITEBLightRegistry;
import net.xalcon.torchmaster.common.logic.entityblocking.TEBLightRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class TorchmasterSpawnFixTest {
    /**
     * This capability is handed to ModCaps.TEB_REGISTRY in the test and attached to LIT with one
     * light.
     */
    private static final Capability<ITEBLightRegistry> TEB = new Capability<>("torchmaster:teb_registry");
    /**
     * The factory is never used to build a mob, because check() creates its mobs directly.
     */
    private static final EntityType<MobEntity> ZOMBIE = new EntityType<>((type, world) -> null, 0.6F, 1.95F);
    private static final World LIT = new World(false);
    /**
     * This is the result otherListener sets, and each check assigns it before posting.
     */
    private static Result preset;

    @BeforeAll
    static void load(@TempDir Path dir) throws Exception {
        Start.load(Collections.singletonList("torchmaster"), Dist.DEDICATED_SERVER, dir);
        MinecraftForge.EVENT_BUS.register(TorchmasterSpawnFixTest.class);
        TEBLightRegistry lights = new TEBLightRegistry();
        // The light sits at (0, 64, 0) with range 3.
        lights.registerLight("dread_lamp", new BlockPos(0, 64, 0), 3);
        LIT.attachCapability(TEB, lights);
    }

    /** Another mod's listener, deciding at a priority above the lowest. */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void otherListener(LivingSpawnEvent.CheckSpawn event) { event.setResult(preset); }

    /** Posts a spawn check at (x, 64, 0.5) for a mob standing far from the light. */
    private static Result check(World world, Result before, double x, boolean spawner) {
        preset = before;
        // Creates a throwaway mob in the given world. The y of 64 puts the spawn on the light's
        // row.
        LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(new MobEntity(ZOMBIE, world) {}, x, 64, 0.5, spawner);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult();
    }

    @Test
    void anAllowedSpawnNearALightIsDeniedOtherCasesAreLeftAlone() {
        ModCaps.TEB_REGISTRY = TEB;
        TorchmasterConfig.GENERAL.blockOnlyNaturalSpawns.set(true);
        // x 3.9 falls in block 3, which is inside the range of 3 from the light at x 0.
        assertEquals(Result.DENY, check(LIT, Result.ALLOW, 3.9, false));
        // the event's block position decides: x 4.1 is block 4, outside the light's range
        assertEquals(Result.ALLOW, check(LIT, Result.ALLOW, 4.1, false));
        // A DEFAULT result stays DEFAULT, because only allowed spawns are turned to DENY.
        assertEquals(Result.DEFAULT, check(LIT, Result.DEFAULT, 0.5, false));
        // While blockOnlyNaturalSpawns is true, spawner spawns keep ALLOW.
        assertEquals(Result.ALLOW, check(LIT, Result.ALLOW, 0.5, true));
        // A world without the light registry is left alone.
        assertEquals(Result.ALLOW, check(new World(false), Result.ALLOW, 0.5, false));
        TorchmasterConfig.GENERAL.blockOnlyNaturalSpawns.set(false);
        // With the option off, spawner spawns near the light are denied too.
        assertEquals(Result.DENY, check(LIT, Result.ALLOW, 0.5, true));
        ModCaps.TEB_REGISTRY = null;
        // With no registry capability set, the fix leaves the result as it is.
        assertEquals(Result.ALLOW, check(LIT, Result.ALLOW, 0.5, false));
    }
}
