// Stand-in for Minecraft 1.16.5 (host): a loot table, here a function from the roll's context to its drops.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.item.ItemStack;

public class LootTable {
    public static final LootTable field_186464_a = new LootTable(ctx -> new ArrayList<>());
    private final Function<LootContext, List<ItemStack>> generator;

    public LootTable(Function<LootContext, List<ItemStack>> generator) { this.generator = generator; }

    public List<ItemStack> func_216113_a(LootContext ctx) { return new ArrayList<>(generator.apply(ctx)); }
}
