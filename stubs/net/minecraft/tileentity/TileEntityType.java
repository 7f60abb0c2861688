// Stand-in for Minecraft 1.16.5 (host): tile entity types.
package net.minecraft.tileentity;

import java.util.function.Supplier;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    /**
     * The factory is dropped. The real type keeps it to create tile entities.
     */
    public TileEntityType(Supplier<? extends T> factory) {}
}
