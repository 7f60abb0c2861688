package com.mitaro.tweaks;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Replaces the wander goal of Blue Skies fireflies with {@link FlitGoal},
 * which flies them to random open spots nearby by accelerating their
 * motion toward the chosen spot.
 */
public class FireflyFix {
    private static final Logger LOGGER = LogManager.getLogger("OdysseyTweaks");

    private static final ResourceLocation FIREFLY =
            new ResourceLocation("blue_skies", "firefly");

    @SubscribeEvent
    public static void onJoin(EntityJoinWorldEvent event) {
        Entity entity = event.getEntity();
        // Only the server side is patched, and only mob entities carry a goal selector.
        if (event.getWorld().func_201670_d() || !(entity instanceof MobEntity)) return;
        // The entity type is matched by registry name, so no Blue Skies class is referenced
        // directly.
        if (!FIREFLY.equals(entity.func_200600_R().getRegistryName())) return;
        MobEntity firefly = (MobEntity) entity;
        try {
            // Both fields are read through reflection under their SRG names. Any failure drops to
            // the catch below and leaves the mob unpatched.
            GoalSelector goals = ObfuscationReflectionHelper
                    .getPrivateValue(MobEntity.class, firefly, "field_70714_bg");
            Set<PrioritizedGoal> available = ObfuscationReflectionHelper
                    .getPrivateValue(GoalSelector.class, goals, "field_220892_d");
            Iterator<PrioritizedGoal> iterator = available.iterator();
            while (iterator.hasNext()) {
                PrioritizedGoal goal = iterator.next();
                Goal wrapped = goal.func_220772_j();
                // already patched on an earlier join
                if (wrapped instanceof FlitGoal) return;
                // The wander goal is matched by class name suffix because its class is not
                // referenced directly.
                if (wrapped.getClass().getName().endsWith("FireflyEntity$WanderGoal")) {
                    // A running goal is stopped before it is removed, so it does not keep steering
                    // the mob.
                    if (goal.func_220773_g()) goal.func_75251_c();
                    iterator.remove();
                }
            }
            // Priority 2 is added even when no wander goal was found, so every firefly gets
            // exactly one flit goal.
            goals.func_75776_a(2, new FlitGoal(firefly));
            if (!loggedOk) {
                loggedOk = true;
                LOGGER.info("Firefly fix active: fireflies now use the flit goal");
            }
        } catch (Throwable t) {
            // reflection failures are logged once and otherwise ignored
            if (!loggedFail) {
                loggedFail = true;
                LOGGER.error("Firefly fix failed", t);
            }
        }
    }
    /**
     * These flags make each message log at most once for the whole game, not once per entity.
     */
    private static boolean loggedOk;
    private static boolean loggedFail;

    /** Flies the mob to random open spots nearby, resting between flights. */
    public static class FlitGoal extends Goal {
        /** per-tick acceleration toward the target */
        private static final double ACCEL = 0.009;

        private final MobEntity mob;
        private final Random rand = new Random();
        private Vector3d target;
        private int pause;
        private int travel;

        public FlitGoal(MobEntity mob) {
            this.mob = mob;
            // Claiming the MOVE flag keeps other move goals from running alongside this one.
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean func_75250_a() { return true; } // runs whenever idle

        @Override
        public boolean func_75253_b() { return true; }

        @Override
        public void func_75246_d() {
            // keep gravity off so the mob stays airborne
            this.mob.func_189654_d(true);
            // With no target, the mob waits out the pause and then picks a new target. If no
            // target is found, it retries after 10 ticks.
            if (this.target == null) {
                if (this.pause > 0) { this.pause--; return; }
                this.target = pickTarget();
                this.travel = 0;
                if (this.target == null) { this.pause = 10; return; }
            }
            double mx = this.mob.func_226277_ct_();
            double my = this.mob.func_226278_cu_();
            double mz = this.mob.func_226281_cx_();
            Vector3d delta = new Vector3d(
                    this.target.field_72450_a - mx,
                    this.target.field_72448_b - my,
                    this.target.field_72449_c - mz);
            double dist = delta.func_72433_c();
            // give up on a target after 160 ticks of travel
            if (dist < 0.4 || ++this.travel > 160 || this.mob.field_70123_F) {
                // reached it, gave up flying to it, or ran into a wall: halve the
                // speed and rest before picking the next target
                this.target = null;
                // The rest lasts 10 to 59 ticks.
                this.pause = 10 + this.rand.nextInt(50);
                this.mob.func_213317_d(this.mob.func_213322_ci().func_186678_a(0.5));
                return;
            }
            // accelerate toward the target, more gently when close to it
            double accel = dist < 1.5 ? 0.0045 : ACCEL;
            // Velocity grows by accel along the unit direction to the target and adds to the
            // current motion, so the speed builds up over ticks. For example, at dist 3 the unit
            // vector is delta/3, and each tick adds 0.009 toward the target.
            Vector3d velocity = this.mob.func_213322_ci().func_178787_e(delta.func_186678_a(accel / dist));
            this.mob.func_213317_d(velocity);
            // face the travel direction
            float yaw = -(float) Math.atan2(velocity.field_72450_a, velocity.field_72449_c) * (180F / (float) Math.PI);
            this.mob.field_70177_z = yaw;
            this.mob.field_70761_aq = yaw;
        }

        /** a random open spot nearby, at least 1.3 blocks above the floor below
         * it, that the mob can fly straight to; null if none of 12 tries works */
        private Vector3d pickTarget() {
            World world = this.mob.field_70170_p;
            double x = this.mob.func_226277_ct_();
            double y = this.mob.func_226278_cu_();
            double z = this.mob.func_226281_cx_();
            AxisAlignedBB bb = this.mob.func_174813_aQ();
            for (int attempt = 0; attempt < 12; attempt++) {
                // The candidate lies within ±6 blocks horizontally and ±3 blocks vertically of the
                // mob.
                double tx = x + (this.rand.nextDouble() * 2 - 1) * 6;
                double tz = z + (this.rand.nextDouble() * 2 - 1) * 6;
                double ty = y + (this.rand.nextDouble() * 2 - 1) * 3;
                BlockPos pos = new BlockPos(tx, ty, tz);
                if (!isOpen(world, pos)) continue; // target block must be open
                // count open blocks below down to the floor
                int drop = 0;
                BlockPos below = pos.func_177977_b();
                // The loop stops after 5 steps. A drop of 4 or 5 open blocks below rejects the
                // spot, so the floor is at most 4 blocks under the target block.
                while (drop < 5 && isOpen(world, below)) { below = below.func_177977_b(); drop++; }
                if (drop > 3) continue; // too high above the floor
                int floorY = below.func_177956_o();
                // The target is raised to 1.3 above the floor's block coordinate when the random
                // height is lower.
                double targetY = Math.max(ty, floorY + 1.3);
                double dx = tx - x, dy = targetY - y, dz = tz - z;
                // The path is sampled every half block. A 6-block move checks 12 offsets of the
                // mob's box, and a zero move still checks once.
                int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.5));
                boolean clear = true;
                for (int s = 1; s <= steps && clear; s++) {
                    double f = (double) s / steps;
                    clear = world.func_226664_a_(bb.func_72317_d(dx * f, dy * f, dz * f));
                }
                if (clear) return new Vector3d(tx, targetY, tz);
            }
            return null;
        }

        private static boolean isOpen(World world, BlockPos pos) {
            // A spot is open when its block material is not solid and it holds no fluid.
            return !world.func_180495_p(pos).func_185904_a().func_76230_c()
                    && world.func_204610_c(pos).func_206888_e();
        }
    }
}
