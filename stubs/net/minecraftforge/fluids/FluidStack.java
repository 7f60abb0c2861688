// Stand-in for Forge 36 (host): an amount of a fluid.
package net.minecraftforge.fluids;

import java.util.Objects;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;

public class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(Fluids.field_204541_a, 0);

    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }

    public Fluid getFluid() { return fluid; }
    public int getAmount() { return amount; }
    public boolean isEmpty() { return amount <= 0 || fluid == Fluids.field_204541_a; }

    /**
     * Forge's equals ignores amount and compares tags; this stub compares fluid and amount.
     */
    @Override
    public boolean equals(Object o) { return o instanceof FluidStack && ((FluidStack) o).fluid == fluid && ((FluidStack) o).amount == amount; }

    @Override
    public int hashCode() { return Objects.hash(fluid, amount); }
}
