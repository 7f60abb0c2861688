// Stand-in for Forge 36 (host): capabilities.
package net.minecraftforge.common.capabilities;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraftforge.common.util.LazyOptional;

public abstract class CapabilityProvider {
    private final Map<Capability<?>, Object> capabilities = new IdentityHashMap<>();

    /**
     * Instances are put in directly here, rather than through Forge's attach event.
     */
    public <T> void attachCapability(Capability<T> cap, T instance) { capabilities.put(cap, instance); }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        Object instance = cap == null ? null : capabilities.get(cap);
        return instance == null ? LazyOptional.empty() : LazyOptional.of(() -> (T) instance);
    }
}
