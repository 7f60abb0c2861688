// Stand-in for the SimplePlanes mod: a helicopter.
package xyz.przemyk.simpleplanes.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class HelicopterEntity extends LargePlaneEntity {
    public HelicopterEntity(EntityType<? extends HelicopterEntity> type, World world) { super(type, world); }
}
