// Stand-in for Minecraft 1.16.5 (host): entities with position, motion, rotation and gravity flag.
package net.minecraft.entity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class Entity {
    private final EntityType<?> type;
    public World field_70170_p;
    public float field_70177_z, field_70138_W;
    public boolean field_70123_F, field_70122_E;
    private double x, y, z;
    private Vector3d motion = new Vector3d(0, 0, 0);
    private boolean noGravity, sneaking;

    public Entity(EntityType<?> type, World world) { this.type = type; this.field_70170_p = world; }

    public EntityType<?> func_200600_R() { return type; }
    public World func_130014_f_() { return field_70170_p; }
    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public void func_70107_b(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vector3d func_213322_ci() { return motion; }
    public void func_213317_d(Vector3d m) { motion = m; }
    public boolean func_189652_ae() { return noGravity; }
    public void func_189654_d(boolean b) { noGravity = b; }
    public boolean func_233570_aj_() { return field_70122_E; }
    public boolean func_225608_bj_() { return sneaking; }
    public void func_226284_e_(boolean b) { sneaking = b; }
    public Entity func_184179_bs() { return null; }

    /**
     * Any controlling player counts here, where the game asks whether that player is the local
     * user.
     */
    public boolean func_184186_bw() {
        Entity c = func_184179_bs();
        return c instanceof PlayerEntity || c == null && field_70170_p != null && !field_70170_p.field_72995_K;
    }

    /**
     * Built fresh from position and type size on each call, with 0.25 when the type is null,
     * unlike the game, which keeps a stored box that setting the position updates.
     */
    public AxisAlignedBB func_174813_aQ() {
        double w = type == null ? 0.25 : type.width / 2;
        return new AxisAlignedBB(x - w, y, z - w, x + w, y + (type == null ? 0.25 : type.height), z + w);
    }
}
