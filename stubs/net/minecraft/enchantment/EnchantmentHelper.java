// Stand-in for Minecraft 1.16.5 (host): reading enchantments off a stack.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment ench, ItemStack stack) {
        if (stack.func_190926_b() || !stack.func_77942_o()) return 0;
        // The level is returned unclamped here, while the game clamps it to 0-255.
        for (INBT e : stack.func_77978_p().func_150295_c("Enchantments", 10))
            if (String.valueOf(ench.getRegistryName()).equals(((CompoundNBT) e).func_74779_i("id"))) return ((CompoundNBT) e).func_74765_d("lvl");
        return 0;
    }
}
