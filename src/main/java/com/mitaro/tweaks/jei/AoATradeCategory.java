/*
 * Draws one trade in JEI: two cost slots and a result slot in one row with a furnace arrow between
 * them, and the trader's name and a tag line underneath. setIngredients and setRecipe both treat
 * the second cost as optional, while draw always paints all three slot frames. The tag is the
 * recipe's note when one is set, otherwise a level label, and it is trimmed to the panel width.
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

/** Renders one AoA banker/trader offer: two costs → result, tagged with level + trader. */
public class AoATradeCategory implements IRecipeCategory<AoATradeRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("odysseytweaks", "aoa_trades");

    /**
     * Indexed by trade level; entry 0 is never shown because draw only looks up levels 1 to 5.
     */
    private static final String[] LEVELS = {
            "", "Novice", "Apprentice", "Journeyman", "Expert", "Master"
    };

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable slot;
    private final IDrawable arrow;

    public AoATradeCategory(IGuiHelper helper) {
        background = helper.createBlankDrawable(160, 46);
        // Fall back to an emerald if the lunaver coin isn't available.
        ItemStack lunaver = Items.stack("aoa3", "lunaver_coin");
        icon = helper.createDrawableIngredient(lunaver.func_190926_b() ? Items.stack("minecraft", "emerald") : lunaver);
        slot = helper.getSlotDrawable();
        // Cuts the 24 by 17 arrow from the vanilla furnace texture at 79, 34.
        arrow = helper.createDrawable(
                new ResourceLocation("minecraft", "textures/gui/container/furnace.png"), 79, 34, 24, 17);
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public Class<? extends AoATradeRecipe> getRecipeClass() {
        return AoATradeRecipe.class;
    }

    @Override
    public String getTitle() {
        return "AoA Trades";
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
    public void setIngredients(AoATradeRecipe recipe, IIngredients ingredients) {
        List<ItemStack> inputs = new ArrayList<>();
        inputs.add(recipe.cost1);
        if (!recipe.cost2.func_190926_b())
            inputs.add(recipe.cost2);
        ingredients.setInputs(VanillaTypes.ITEM, inputs);
        ingredients.setOutput(VanillaTypes.ITEM, recipe.result);
    }

    @Override
    public void setRecipe(IRecipeLayout layout, AoATradeRecipe recipe, IIngredients ingredients) {
        IGuiItemStackGroup items = layout.getItemStacks();
        // Slot indices are fixed at 0, 1 and 2, so the result stays at index 2 even when the
        // second cost slot is never created.
        items.init(0, true, 4, 4);
        items.set(0, recipe.cost1);
        if (!recipe.cost2.func_190926_b()) {
            items.init(1, true, 26, 4);
            items.set(1, recipe.cost2);
        }
        items.init(2, false, 80, 4);
        items.set(2, recipe.result);
    }

    @Override
    public void draw(AoATradeRecipe recipe, MatrixStack matrix, double mouseX, double mouseY) {
        // The second cost frame is drawn even when that slot is unused, so every trade keeps the
        // same layout.
        slot.draw(matrix, 4, 4);
        slot.draw(matrix, 26, 4);
        slot.draw(matrix, 80, 4);
        arrow.draw(matrix, 50, 5);

        FontRenderer font = Minecraft.func_71410_x().field_71466_p;

        font.func_243248_b(matrix, recipe.trader, 4, 26, 0x404040);
        // Trim the tag so it stays within the background width.
        String tag = recipe.note != null ? recipe.note
                : (recipe.level >= 1 && recipe.level < LEVELS.length)
                        ? LEVELS[recipe.level] + " trade" : "Level " + recipe.level + " trade";
        // The limit is 156 because the tag starts at x = 4 on a 160 px background. Characters are
        // removed from the end one by one, keeping at least one.
        while (tag.length() > 1 && font.func_78256_a(tag) > 156)
            tag = tag.substring(0, tag.length() - 1);
        font.func_238421_b_(matrix, tag, 4, 36, 0x808080);
    }
}
