// Stand-in for Minecraft 1.16.5 (host): fluids.
package net.minecraft.fluid;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Fluid extends ForgeRegistryEntry<Fluid> {
    private final FluidState defaultState = new FluidState(this);
    private final FluidAttributes attributes;
    private final java.util.function.Supplier<Item> bucket;

    public Fluid(java.util.function.Supplier<Item> bucket, FluidAttributes attributes) { this.bucket = bucket; this.attributes = attributes; }

    public Item func_204524_b() { Item i = bucket == null ? null : bucket.get(); return i == null ? Items.field_190931_a : i; }
    public final FluidState func_207188_f() { return defaultState; }
    public FluidAttributes getAttributes() { return attributes; }
}
