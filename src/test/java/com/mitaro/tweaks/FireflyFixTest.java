/*
 * Tests FireflyFix with blue_skies loaded on a dedicated server. A firefly that joins a server
 * world has its running wander goal stopped and replaced by a single FlitGoal. The FlitGoal picks
 * open spots within range above a floor and steers toward them. It halves its speed when the mob
 * hits a wall and rests between flights. spawn() ticks the goal selector before and after posting
 * EntityJoinWorldEvent, and helpers read the selector's private goal set and the goal's target
 * through reflection.
 */
package com.mitaro.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class FireflyFixTest {
    /** Named as Blue Skies names its firefly and wander goal, which the fix matches by class name. */
    static class FireflyEntity extends MobEntity {
        FireflyEntity(EntityType<? extends MobEntity> type, World world) { super(type, world); }

        static class WanderGoal extends Goal {
            /**
             * This counter is static, so it counts stops of every WanderGoal across all mobs in
             * the class.
             */
            static int stops;
            /**
             * The goal can always start, so the first selector tick begins running it.
             */
            @Override public boolean func_75250_a() { return true; }
            @Override public void func_75251_c() { stops++; }
        }
    }

    /**
     * Both types create the same FireflyEntity class and differ only in the registry name set in
     * load, so the moth case in the join test separates the two by entity type.
     */
    private static final EntityType<FireflyEntity> FIREFLY = new EntityType<>(FireflyEntity::new, 1F, 1F), MOTH = new EntityType<>(FireflyEntity::new, 1F, 1F);

    @BeforeAll
    static void load(@TempDir Path dir) throws Exception {
        FIREFLY.setRegistryName("blue_skies", "firefly");
        MOTH.setRegistryName("blue_skies", "moth");
        Start.load(Collections.singletonList("blue_skies"), Dist.DEDICATED_SERVER, dir);
    }

    private static GoalSelector selector(MobEntity mob) { return ObfuscationReflectionHelper.getPrivateValue(MobEntity.class, mob, "field_70714_bg"); }

    private static Set<PrioritizedGoal> goals(MobEntity mob) { return ObfuscationReflectionHelper.getPrivateValue(GoalSelector.class, selector(mob), "field_220892_d"); }

    private static String names(MobEntity mob) {
        // Each goal is written as its priority and simple class name, and the entries are joined
        // with no separator, so a lone FlitGoal at priority 2 reads "2 FlitGoal".
        return goals(mob).stream().map(g -> g.func_220771_h() + " " + g.func_220772_j().getClass().getSimpleName()).collect(Collectors.joining());
    }

    /** A mob at (0.5, y, 0.5), its wander goal running if it has one, that joins and ticks its goals. */
    private static FireflyEntity spawn(EntityType<FireflyEntity> type, World world, double y, boolean wander) {
        FireflyEntity mob = type.func_200721_a(world);
        mob.func_70107_b(0.5, y, 0.5);
        if (wander) selector(mob).func_75776_a(1, new FireflyEntity.WanderGoal());
        // The tick before the join starts the wander goal, so the fix has to stop a running goal.
        // The tick after the join starts whatever goals the join left.
        selector(mob).func_75774_a();
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(mob, world));
        selector(mob).func_75774_a();
        return mob;
    }

    @Test
    void aJoiningFireflyTradesItsWanderGoalForOneFlitGoal() {
        FireflyEntity mob = spawn(FIREFLY, new World(false), 64, true);
        // Exactly one stop means the running wander goal was ended, not just dropped from the set.
        assertEquals(1, FireflyEntity.WanderGoal.stops);
        assertEquals("2 FlitGoal", names(mob));
        // Joining a second time leaves the single FlitGoal in place and adds no copy.
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(mob, mob.field_70170_p));
        assertEquals("2 FlitGoal", names(mob));
        // A firefly that never had a wander goal still gets the FlitGoal.
        assertEquals("2 FlitGoal", names(spawn(FIREFLY, new World(false), 64, false)));
        // other entities and client worlds are left alone
        assertEquals("1 WanderGoal", names(spawn(MOTH, new World(false), 64, true)));
        assertEquals("1 WanderGoal", names(spawn(FIREFLY, new World(true), 64, true)));
    }

    /** A world with a glass floor at y 60 under x and z -7..7, and glass at each extra position. */
    private static World floor(List<BlockPos> glass) {
        // The floor is a 15 by 15 square of glass at y 60. The passed list is filled with the
        // floor positions, and every position in it becomes glass.
        World world = new World(false);
        for (int x = -7; x <= 7; x++) for (int z = -7; z <= 7; z++) glass.add(new BlockPos(x, 60, z));
        for (BlockPos pos : glass) world.func_180501_a(pos, Blocks.field_150359_w.func_176223_P(), 3);
        return world;
    }

    private static Vector3d target(MobEntity mob) throws ReflectiveOperationException {
        // The goal's private target field holds the chosen spot, or null when there is none.
        Field target = FireflyFix.FlitGoal.class.getDeclaredField("target");
        target.setAccessible(true);
        // After the join, the FlitGoal is the only goal left in the set, so the first entry is
        // that goal.
        return (Vector3d) target.get(goals(mob).iterator().next().func_220772_j());
    }

    @Test
    void flitFliesToOpenSpotsInRangeOverAFloorAndRestsBetween() throws Exception {
        World world = floor(new ArrayList<>());
        double top = 0;
        int found = 0;
        for (int i = 0; i < 200; i++) {
            FireflyEntity mob = spawn(FIREFLY, world, 63, false);
            assertTrue(mob.func_189652_ae());
            Vector3d t = target(mob), v = mob.func_213322_ci();
            if (t == null) continue; // a spot within 0.4 blocks is reached at once
            found++;
            double dx = t.field_72450_a - 0.5, dy = t.field_72448_b - 63, dz = t.field_72449_c - 0.5;
            // The expected motion is the offset from (0.5, 63, 0.5) scaled so that its length is
            // 0.0045 under 1.5 blocks and 0.009 beyond. For example, a spot 3 blocks away gives
            // accel 0.003 and a motion of length 0.009.
            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz), accel = (dist < 1.5 ? 0.0045 : 0.009) / dist;
            // within +-6 blocks, raised to 1.3 over the floor block, at most four blocks above it
            assertTrue(Math.abs(dx) <= 6 && Math.abs(dz) <= 6 && t.field_72448_b >= 61.3 && t.field_72448_b < 65, "spot " + t);
            top = Math.max(top, t.field_72448_b);
            assertEquals(Arrays.asList(dx * accel, dy * accel, dz * accel), Arrays.asList(v.field_72450_a, v.field_72448_b, v.field_72449_c));
            // The yaw faces along the motion, at minus atan2(x, z) in degrees.
            assertEquals(-Math.toDegrees(Math.atan2(v.field_72450_a, v.field_72449_c)), mob.field_70177_z, 1e-3);
        }
        // At least 151 of the 200 spawns must find a spot, and some spot must reach y 64, so the
        // upper part of the range gets used.
        assertTrue(found > 150 && top >= 64);
        // hitting a wall halves the speed, then the mob rests 10 to 59 ticks before its next spot
        FireflyEntity flier = spawn(FIREFLY, world, 63, false);
        for (int i = 0; i < 20; i++) {
            while (target(flier) == null) selector(flier).func_75774_a();
            Vector3d before = flier.func_213322_ci();
            // This collision flag is what the goal reads as hitting a wall.
            flier.field_70123_F = true;
            selector(flier).func_75774_a();
            Vector3d halved = flier.func_213322_ci();
            assertEquals(before.func_72433_c() / 2, halved.func_72433_c(), 1e-12);
            flier.field_70123_F = false;
            int rest = -1; // the tick that changes the motion again ends the rest
            // The == check compares identity, so the loop counts ticks until the goal sets a new
            // motion vector.
            for (; flier.func_213322_ci() == halved; rest++) selector(flier).func_75774_a();
            assertTrue(rest >= 10 && rest <= 59, "rested " + rest);
        }
        // too high over the floor, or shut in a glass shell with no straight path out: no spot, no motion
        List<BlockPos> shell = new ArrayList<>();
        // This builds a 3 by 3 by 2 glass shell around the origin at y 61 and 62. Removing the
        // centre at y 61 leaves a single enclosed cell for the mob spawned there.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) shell.addAll(Arrays.asList(new BlockPos(x, 61, z), new BlockPos(x, 62, z)));
        shell.remove(new BlockPos(0, 61, 0));
        // The first mob starts at y 68, high above the floor. The second starts inside the shell.
        for (FireflyEntity mob : Arrays.asList(spawn(FIREFLY, world, 68, false), spawn(FIREFLY, floor(shell), 61, false))) {
            for (int i = 0; i < 40; i++) selector(mob).func_75774_a();
            assertNull(target(mob));
            assertEquals(0, mob.func_213322_ci().func_72433_c());
        }
    }
}
