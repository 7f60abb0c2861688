// Stand-in for Minecraft 1.16.5 (host): a typed loot context parameter.
package net.minecraft.loot;

import net.minecraft.util.ResourceLocation;

public class LootParameter<T> {
    private final ResourceLocation id;

    public LootParameter(ResourceLocation id) { this.id = id; }

    @Override public String toString() { return "<parameter " + id + ">"; }
}
