// Stand-in for the SimplePlanes mod: a plane, with its material, parking state and upgrades.
package xyz.przemyk.simpleplanes.entities;

import java.util.HashMap;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import xyz.przemyk.simpleplanes.upgrades.Upgrade;

public class PlaneEntity extends Entity {
    public final HashMap<ResourceLocation, Upgrade> upgrades = new HashMap<>();
    private Block material;
    private boolean parked;

    public PlaneEntity(EntityType<? extends PlaneEntity> type, World world) { super(type, world); }

    public Block getMaterial() { return material; }
    public boolean getParked() { return parked; }
    public void removeUpgrade(ResourceLocation id) { upgrades.remove(id); }
}
