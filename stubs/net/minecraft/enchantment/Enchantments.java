// Stand-in for Minecraft 1.16.5 (host): the vanilla enchantments the mod names.
package net.minecraft.enchantment;

public class Enchantments {
    public static final Enchantment field_185306_r = new Enchantment().setRegistryName("minecraft", "silk_touch");
}
