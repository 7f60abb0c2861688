// Stand-in for Minecraft 1.16.5 (host): an NBT value.
package net.minecraft.nbt;

public interface INBT {
    byte func_74732_a();

    INBT func_74737_b();
}
