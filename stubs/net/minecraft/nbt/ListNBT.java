// Stand-in for Minecraft 1.16.5 (host): an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are accepted here. The real list rejects them.
 */
public class ListNBT extends ArrayList<INBT> implements INBT {
    public byte func_74732_a() { return 9; }

    public ListNBT func_74737_b() {
        ListNBT c = new ListNBT();
        for (INBT v : this) c.add(v.func_74737_b());
        return c;
    }
}
