// Stand-in for Forge 36 (host): registries.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(ResourceLocation name, Class<V> type) { this.name = name; this.type = type; }

    @Override public ResourceLocation getRegistryName() { return name; }
    @Override public Class<V> getRegistrySuperType() { return type; }

    @Override
    public void register(V value) {
        ResourceLocation key = ((ForgeRegistryEntry<?>) value).getRegistryName();
        if (key == null) throw new NullPointerException("Can't register an entry without a registry name in " + name + ": " + value);
        entries.put(key, value);
    }

    @Override public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    /**
     * Unknown keys give null here; Forge's defaulted registries, such as blocks and items, return
     * their default entry, air.
     */
    @Override public V getValue(ResourceLocation key) { return entries.get(key); }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }
    @Override public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }
}
