// Stand-in for Minecraft 1.16.5 (host): typed registry keys.
package net.minecraft.util;

import net.minecraft.util.registry.Registry;

public class RegistryKey<T> {
    private final ResourceLocation parent, location;

    private RegistryKey(ResourceLocation parent, ResourceLocation location) { this.parent = parent; this.location = location; }

    public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation name) { return new RegistryKey<>(new ResourceLocation("minecraft", "root"), name); }

    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> registry, ResourceLocation location) { return new RegistryKey<>(registry.location, location); }

    @Override public boolean equals(Object o) { return o instanceof RegistryKey && ((RegistryKey<?>) o).parent.equals(parent) && ((RegistryKey<?>) o).location.equals(location); }
    @Override public int hashCode() { return parent.hashCode() * 31 + location.hashCode(); }
    @Override public String toString() { return "ResourceKey[" + parent + " / " + location + "]"; }
}
