// Stand-in for Minecraft 1.16.5 (host): living entities with held items.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    public float field_70761_aq;
    private final Map<Hand, ItemStack> held = new EnumMap<>(Hand.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) { super(type, world); }

    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }
    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }
    public ItemStack func_184586_b(Hand hand) { ItemStack s = held.get(hand); return s == null ? ItemStack.field_190927_a : s; }
    public void func_184611_a(Hand hand, ItemStack stack) { held.put(hand, stack); }
    public void func_213334_d(Hand hand) {}
}
