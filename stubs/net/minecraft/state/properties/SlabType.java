// Stand-in for Minecraft 1.16.5 (host): slab halves.
package net.minecraft.state.properties;

import net.minecraft.util.IStringSerializable;

public enum SlabType implements IStringSerializable {
    TOP, BOTTOM, DOUBLE;

    @Override public String func_176610_l() { return name().toLowerCase(java.util.Locale.ROOT); }
}
