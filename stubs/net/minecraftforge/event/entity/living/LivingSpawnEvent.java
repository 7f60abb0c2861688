// Stand-in for Forge 36 (host): game events.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingSpawnEvent extends EntityEvent {
    private final double x, y, z;

    public LivingSpawnEvent(MobEntity entity, double x, double y, double z) {
        super(entity);
        this.x = x; this.y = y; this.z = z;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public static class CheckSpawn extends LivingSpawnEvent {
        /**
         * Just a flag here; Forge's CheckSpawn keeps the spawner itself and tests it for null.
         */
        private final boolean spawner;

        public CheckSpawn(MobEntity entity, double x, double y, double z, boolean spawner) {
            super(entity, x, y, z);
            this.spawner = spawner;
        }

        public boolean isSpawner() { return spawner; }
    }
}
