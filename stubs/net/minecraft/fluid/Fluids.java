// Stand-in for Minecraft 1.16.5 (host): vanilla fluids, registered under minecraft ids.
package net.minecraft.fluid;

import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    public static final Fluid field_204541_a = new Fluid(null, new FluidAttributes(0xFFFFFFFF));

    static { ForgeRegistries.FLUIDS.register(field_204541_a.setRegistryName("minecraft", "empty")); }
}
