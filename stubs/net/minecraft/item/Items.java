// Stand-in for Minecraft 1.16.5 (host): the vanilla items the mod names.
package net.minecraft.item;

public class Items {
    public static final Item field_190931_a = make("air", 64);
    public static final Item field_151133_ar = make("bucket", 16);
    public static final Item field_151131_as = make("water_bucket", 1);
    public static final Item field_226634_mw_ = make("bee_nest", 64);

    private static Item make(String name, int size) {
        return new Item(new Item.Properties().func_200917_a(size)).setRegistryName("minecraft", name);
    }
}
