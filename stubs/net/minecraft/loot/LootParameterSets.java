// Stand-in for Minecraft 1.16.5 (host): the loot parameter sets the mod names.
package net.minecraft.loot;

public class LootParameterSets {
    public static final LootParameterSet field_216267_h = new LootParameterSet(LootParameters.field_216287_g, LootParameters.field_237457_g_, LootParameters.field_216289_i);
}
