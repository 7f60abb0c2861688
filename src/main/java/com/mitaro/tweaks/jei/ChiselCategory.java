/*
 * Shows each ChiselGroupRecipe page as one input slot, cycling through the whole group, beside a
 * grid holding this page's slice of outputs. setRecipe and draw derive slot positions from the
 * same COLS, GRID_X and GRID_Y arithmetic. As a result, the frames painted by draw sit under the
 * slots JEI fills.
 */
package com.mitaro.tweaks.jei;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Collections;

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

/**
 * One page per chisel group (split into pages when large): every member is
 * both input and output, since any of them can be chiseled into any other.
 */
public class ChiselCategory implements IRecipeCategory<ChiselGroupRecipe> {

	public static final ResourceLocation UID = new ResourceLocation("odysseytweaks", "chisel_groups");

	/**
	 * Slot i goes to column i % 8 and row i / 8, 18 pixels apart; i = 9 lands at (40, 40).
	 */
	private static final int COLS = 8, GRID_X = 22, GRID_Y = 22;

	private final IDrawable background;
	private final IDrawable icon;
	private final IDrawable slot;

	public ChiselCategory(IGuiHelper helper) {
		// 166 = 22 + 8 * 18 and 112 = 22 + 5 * 18, so exactly the 40 outputs of a full page fit.
		this.background = helper.createBlankDrawable(166, 112);
		ItemStack chisel = Items.stack("chisel", "iron_chisel");
		this.icon = helper.createDrawableIngredient(
				chisel.func_190926_b() ? Items.stack("minecraft", "stone_bricks") : chisel);
		this.slot = helper.getSlotDrawable();
	}

	public ResourceLocation getUid() {
		return UID;
	}

	public Class<? extends ChiselGroupRecipe> getRecipeClass() {
		return ChiselGroupRecipe.class;
	}

	public String getTitle() {
		return "Chisel";
	}

	public IDrawable getBackground() {
		return background;
	}

	public IDrawable getIcon() {
		return icon;
	}

	/**
	 * The whole group is the input; this page's slice of it is the output.
	 */
	public void setIngredients(ChiselGroupRecipe recipe, IIngredients ingredients) {
		// A singleton list makes one input slot whose alternatives are every member, so looking up
		// any member's uses leads to this page.
		ingredients.setInputLists(VanillaTypes.ITEM, Collections.singletonList(recipe.all));
		ingredients.setOutputs(VanillaTypes.ITEM, recipe.shown);
	}

	public void setRecipe(IRecipeLayout layout, ChiselGroupRecipe recipe, IIngredients ingredients) {
		IGuiItemStackGroup items = layout.getItemStacks();
		// Outputs take indices from 1 upward, so they never overwrite this input slot.
		items.init(0, true, 0, GRID_Y);
		items.set(0, recipe.all);
		for (int i = 0; i < recipe.shown.size(); i++) {
			items.init(i + 1, false, GRID_X + i % COLS * 18, GRID_Y + i / COLS * 18);
			items.set(i + 1, recipe.shown.get(i));
		}
	}

	public void draw(ChiselGroupRecipe recipe, MatrixStack stack, double mouseX, double mouseY) {
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		font.func_243248_b(stack, recipe.name, 0, 0, 0x404040);
		// collect leaves the suffix empty for single-page groups, so only split groups show a page
		// number.
		if (!recipe.page.isEmpty()) {
			font.func_238421_b_(stack, recipe.page, font.func_238414_a_(recipe.name), 0, 0x404040);
		}
		font.func_238421_b_(stack, "Chisel any of these into any other", 0, 10, 0x808080);
		// These are the same positions setRecipe uses, plus the input frame at x 0.
		slot.draw(stack, 0, GRID_Y);
		for (int i = 0; i < recipe.shown.size(); i++) {
			slot.draw(stack, GRID_X + i % COLS * 18, GRID_Y + i / COLS * 18);
		}
	}
}
