// Stand-in for Forge 36 (host): a fluid's attributes (its tint colour).
package net.minecraftforge.fluids;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class FluidAttributes {
    private final int color;

    public FluidAttributes(int color) { this.color = color; }

    public int getColor(IBlockDisplayReader world, BlockPos pos) { return color; }
}
