// Stand-in for the SimplePlanes mod: a large plane.
package xyz.przemyk.simpleplanes.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class LargePlaneEntity extends PlaneEntity {
    public LargePlaneEntity(EntityType<? extends LargePlaneEntity> type, World world) { super(type, world); }
}
