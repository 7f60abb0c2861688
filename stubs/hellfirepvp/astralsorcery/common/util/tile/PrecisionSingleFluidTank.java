// Stand-in for the Astral Sorcery mod: a tank holding one fluid up to a capacity.
package hellfirepvp.astralsorcery.common.util.tile;

import net.minecraftforge.fluids.FluidStack;

public class PrecisionSingleFluidTank {
    private final int capacity;
    private FluidStack fluid = FluidStack.EMPTY;

    public PrecisionSingleFluidTank(int capacity) { this.capacity = capacity; }

    public FluidStack getFluid() { return fluid; }
    public void setFluid(FluidStack fluid) { this.fluid = fluid == null || fluid.getAmount() <= capacity ? fluid : new FluidStack(fluid.getFluid(), capacity); }
    public int getFluidAmount() { return fluid == null ? 0 : fluid.getAmount(); }
    public float getPercentageFilled() { return capacity <= 0 ? 0F : (float) getFluidAmount() / capacity; }
}
