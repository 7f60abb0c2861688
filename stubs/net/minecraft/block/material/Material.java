// Stand-in for Minecraft 1.16.5 (host): block materials.
package net.minecraft.block.material;

/**
 * Keeps three of vanilla's flags, dropping colour, flammability, liquid and push reaction.
 */
public final class Material {
    public static final Material field_151579_a = new Material(false, false, true);
    public static final Material field_151575_d = new Material(true, true, false);
    public static final Material field_151592_s = new Material(true, false, false);

    private final boolean blocksMovement, opaque, replaceable;

    private Material(boolean blocksMovement, boolean opaque, boolean replaceable) {
        this.blocksMovement = blocksMovement; this.opaque = opaque; this.replaceable = replaceable;
    }

    public boolean func_76230_c() { return blocksMovement; }
    public boolean func_76218_k() { return opaque; }
    public boolean func_76222_j() { return replaceable; }
}
