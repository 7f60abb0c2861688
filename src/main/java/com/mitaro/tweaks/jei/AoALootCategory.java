/*
 * Draws one loot recipe in JEI as two lines of text, an optional source slot at the left and a
 * grid of drop slots, eight to a row. setIngredients registers the input and every drop stack so
 * JEI can look them up. setRecipe places the same stacks in numbered slots and attaches a tooltip
 * showing each drop's chance, amount and notes. draw paints the titles and slot frames at the
 * coordinates setRecipe used. Slot 0 is reserved for the input and drops use 1 upward, which the
 * tooltip callback relies on to find the drop.
 */
package com.mitaro.tweaks.jei;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

/** Renders one AoA loot table: an optional source item and a grid of drops. */
public class AoALootCategory implements IRecipeCategory<AoALootRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("odysseytweaks", "aoa_loot");

    /**
     * The grid starts 22 px right and down, leaving room for the input column and the two text
     * lines. With 18 px per slot and 8 columns the grid ends at 22 + 8 * 18 = 166, the background
     * width.
     */
    private static final int GRID_X = 22;
    private static final int GRID_Y = 22;
    private static final int COLS = 8;

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable slot;

    public AoALootCategory(IGuiHelper helper) {
        // 166 by 112 fits one full page: 40 drops make 5 rows, and the last row ends at 22 + 5 *
        // 18 = 112.
        background = helper.createBlankDrawable(166, 112);
        icon = helper.createDrawableIngredient(Items.stack("minecraft", "chest"));
        slot = helper.getSlotDrawable();
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public Class<? extends AoALootRecipe> getRecipeClass() {
        return AoALootRecipe.class;
    }

    @Override
    public String getTitle() {
        return "AoA Loot";
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setIngredients(AoALootRecipe recipe, IIngredients ingredients) {
        if (!recipe.input.func_190926_b())
            ingredients.setInput(VanillaTypes.ITEM, recipe.input);
        List<ItemStack> outputs = new ArrayList<>();
        for (AoALootRecipe.Drop drop : recipe.drops)
            outputs.add(drop.stack);
        ingredients.setOutputs(VanillaTypes.ITEM, outputs);
    }

    @Override
    public void setRecipe(IRecipeLayout layout, AoALootRecipe recipe, IIngredients ingredients) {
        IGuiItemStackGroup items = layout.getItemStacks();
        if (!recipe.input.func_190926_b()) {
            items.init(0, true, 0, GRID_Y);
            items.set(0, recipe.input);
        }
        for (int i = 0; i < recipe.drops.size(); i++) {
            // Drop i goes to column i % 8 and row i / 8; for i = 9 that is x = 22 + 18 = 40, y =
            // 22 + 18 = 40. Index i + 1 keeps slot 0 for the input even when no input slot exists.
            items.init(i + 1, false, GRID_X + (i % COLS) * 18, GRID_Y + (i / COLS) * 18);
            items.set(i + 1, recipe.drops.get(i).stack);
        }
        items.addTooltipCallback((slot, input, stack, tooltip) -> {
            // Input slots and indices outside 1..drops.size() get no extra lines; for the rest,
            // slot n maps back to drops.get(n - 1).
            if (input || slot < 1 || slot > recipe.drops.size())
                return;
            AoALootRecipe.Drop drop = recipe.drops.get(slot - 1);
            double pct = drop.chance * 100.0;
            // Precision grows as the chance shrinks: 0.25 shows as 25%, 0.05 as 5.0% and 0.004 as
            // 0.40%.
            String chance = pct >= 10 ? String.format("%.0f%%", pct)
                    : pct >= 1 ? String.format("%.1f%%", pct) : String.format("%.2f%%", pct);
            tooltip.add(new StringTextComponent("§7Chance: ~" + chance));
            // A fixed single drop (min = max = 1) gets no amount line; 2..2 shows 2 and 1..3 shows
            // 1-3.
            if (drop.min != drop.max || drop.min > 1)
                tooltip.add(new StringTextComponent("§7Amount: " + (drop.min == drop.max
                        ? String.valueOf(drop.min) : drop.min + "-" + drop.max)));
            for (String note : drop.notes)
                tooltip.add(new StringTextComponent("§6" + note));
        });
    }

    @Override
    public void draw(AoALootRecipe recipe, MatrixStack matrix, double mouseX, double mouseY) {
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        font.func_238421_b_(matrix, fit(font, recipe.title, 166), 0, 0, 0x404040);
        font.func_238421_b_(matrix, fit(font, recipe.subtitle, 166), 0, 10, 0x808080);
        if (!recipe.input.func_190926_b())
            slot.draw(matrix, 0, GRID_Y);
        for (int i = 0; i < recipe.drops.size(); i++)
            slot.draw(matrix, GRID_X + (i % COLS) * 18, GRID_Y + (i / COLS) * 18);
    }

    private static String fit(FontRenderer font, String text, int width) {
        if (font.func_78256_a(text) <= width)
            return text;
        // Removes one character at a time until the text plus the ellipsis measures within width.
        // It stops at one character, so a very narrow width can still overflow.
        while (text.length() > 1 && font.func_78256_a(text + "...") > width)
            text = text.substring(0, text.length() - 1);
        return text + "...";
    }
}
