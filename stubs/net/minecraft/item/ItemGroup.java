// Stand-in for Minecraft 1.16.5 (host): creative tabs.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78030_b = new ItemGroup("buildingBlocks");
    public static final ItemGroup field_78028_d = new ItemGroup("redstone");
    public static final ItemGroup field_78040_i = new ItemGroup("tools");
    /**
     * The label is dropped here, where the game keeps it for the tab's name.
     */
    public ItemGroup(String label) {}
}
