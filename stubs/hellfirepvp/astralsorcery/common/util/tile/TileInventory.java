// Stand-in for the Astral Sorcery mod: a tile entity's item slots.
package hellfirepvp.astralsorcery.common.util.tile;

import java.util.Arrays;
import net.minecraft.item.ItemStack;

public class TileInventory {
    private final ItemStack[] stacks;

    public TileInventory(int slots) { stacks = new ItemStack[slots]; Arrays.fill(stacks, ItemStack.field_190927_a); }

    public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; }
}
