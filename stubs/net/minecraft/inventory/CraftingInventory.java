// Stand-in for Minecraft 1.16.5 (host): a crafting grid hosted by a container.
package net.minecraft.inventory;

import java.util.Arrays;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;

public class CraftingInventory implements IInventory {
    private final ItemStack[] stacks;
    private final int width, height;
    private final Container field_70465_c;

    public CraftingInventory(Container container, int width, int height) {
        this.field_70465_c = container; this.width = width; this.height = height;
        this.stacks = new ItemStack[width * height];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    public int func_70302_i_() { return stacks.length; }
    public ItemStack func_70301_a(int slot) { return slot >= 0 && slot < stacks.length ? stacks[slot] : ItemStack.field_190927_a; }
    /**
     * The container is not told of the change here, where the game calls its onCraftMatrixChanged.
     */
    public void func_70299_a(int slot, ItemStack stack) { stacks[slot] = stack; }
    public int func_174922_i() { return width; }
    public int func_174923_h() { return height; }
}
