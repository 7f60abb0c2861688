// Stand-in for Minecraft 1.16.5 (host): fluids with a still and a flowing form.
package net.minecraft.fluid;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraftforge.fluids.FluidAttributes;

public class FlowingFluid extends Fluid {
    private final Supplier<? extends Fluid> still;

    public FlowingFluid(Supplier<Item> bucket, FluidAttributes attributes, Supplier<? extends Fluid> still) {
        super(bucket, attributes);
        this.still = still;
    }

    public Fluid func_210197_e() { return still == null ? this : still.get(); }
}
