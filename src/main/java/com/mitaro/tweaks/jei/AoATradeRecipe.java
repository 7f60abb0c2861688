package com.mitaro.tweaks.jei;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class AoATradeRecipe {

    public final ItemStack cost1;
    public final ItemStack cost2;
    public final ItemStack result;
    // Trader name and trade level; bankers' exchanges use level 0 with a note.
    public final ITextComponent trader;
    public final int level;
    public final String note; // replaces the "Level n trade" tag when set

    /**
     * Builds a trade without a note, so the tag comes from the level.
     */
    public AoATradeRecipe(ItemStack cost1, ItemStack cost2, ItemStack result,
                          ITextComponent trader, int level) {
        this(cost1, cost2, result, trader, level, null);
    }

    public AoATradeRecipe(ItemStack cost1, ItemStack cost2, ItemStack result,
                          ITextComponent trader, int level, String note) {
        this.cost1 = cost1;
        this.cost2 = cost2;
        this.result = result;
        this.trader = trader;
        this.level = level;
        this.note = note;
    }
}
