// Stand-in for the Resourceful Bees mod: one bee species.
package com.resourcefulbees.resourcefulbees.api.beedata;

import net.minecraft.util.ResourceLocation;

public class CustomBeeData {
    private final String name;

    public CustomBeeData(String name) { this.name = name; }

    public String getName() { return name; }

    public ResourceLocation getEntityTypeRegistryID() { return new ResourceLocation("resourcefulbees", name + "_bee"); }
}
