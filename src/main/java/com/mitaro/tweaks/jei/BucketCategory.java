/*
 * Defines the JEI page for a BucketRecipe: a fluid slot and a fixed item slot lead, via the
 * furnace arrow, to the filled bucket. setIngredients reports the same stacks that setRecipe
 * places. On the blank background, draw paints frames and the arrow under those slot positions.
 * BucketRedirectPlugin compares against UID to keep this category out of its redirected queries.
 */
package com.mitaro.tweaks.jei;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Arrays;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

/**
 * Category of empty bucket + fluid -> filled bucket, one page per filled
 * bucket item (1000 mB of its fluid).
 */
public class BucketCategory implements IRecipeCategory<BucketRecipe> {

	/**
	 * OdysseyJeiPlugin registers the bucket recipes under this id.
	 */
	public static final ResourceLocation UID = new ResourceLocation("odysseytweaks", "bucket_filling");

	private final IDrawable background;
	private final IDrawable icon;
	private final IDrawable slot;
	private final IDrawable arrow;

	/**
	 * The 82x20 background is blank, so every slot frame and the arrow have to come from draw.
	 */
	public BucketCategory(IGuiHelper helper) {
		// fluid, bucket, arrow, bucket
		this.background = helper.createBlankDrawable(82, 20);
		this.icon = helper.createDrawableIngredient(new ItemStack(net.minecraft.item.Items.field_151131_as));
		this.slot = helper.getSlotDrawable();
		// the furnace's progress arrow
		this.arrow = helper.drawableBuilder(
				new ResourceLocation("minecraft", "textures/gui/container/furnace.png"), 79, 34, 24, 17).build();
	}

	public ResourceLocation getUid() {
		return UID;
	}

	public Class<? extends BucketRecipe> getRecipeClass() {
		return BucketRecipe.class;
	}

	public String getTitle() {
		return "Bucket";
	}

	public IDrawable getBackground() {
		return background;
	}

	public IDrawable getIcon() {
		return icon;
	}

	public void setIngredients(BucketRecipe recipe, IIngredients ingredients) {
		ingredients.setInputs(VanillaTypes.FLUID, Arrays.asList(recipe.fluid));
		ingredients.setInputs(VanillaTypes.ITEM,
				Arrays.asList(new ItemStack(net.minecraft.item.Items.field_151133_ar)));
		ingredients.setOutputs(VanillaTypes.ITEM, Arrays.asList(recipe.bucket));
	}

	public void setRecipe(IRecipeLayout layout, BucketRecipe recipe, IIngredients ingredients) {
		// Capacity 1000 equals the 1000 mB each BucketRecipe carries, so the fluid gauge renders
		// full.
		layout.getFluidStacks().init(0, true, 1, 2, 16, 16, 1000, false, null);
		layout.getFluidStacks().set(0, recipe.fluid);
		layout.getItemStacks().init(1, true, 18, 1);
		layout.getItemStacks().set(1, new ItemStack(net.minecraft.item.Items.field_151133_ar));
		layout.getItemStacks().init(2, false, 64, 1);
		layout.getItemStacks().set(2, recipe.bucket);
	}

	public void draw(BucketRecipe recipe, MatrixStack stack, double mouseX, double mouseY) {
		slot.draw(stack, 0, 1);
		slot.draw(stack, 18, 1);
		// The 24-pixel arrow at x 38 spans 38 to 62, between the input frame ending at 36 and the
		// output frame at 64.
		arrow.draw(stack, 38, 2);
		slot.draw(stack, 64, 1);
	}
}
