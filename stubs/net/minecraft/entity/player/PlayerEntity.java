// Stand-in for Minecraft 1.16.5 (host): players.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();

    public PlayerEntity(World world) { super(null, world); }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }
}
