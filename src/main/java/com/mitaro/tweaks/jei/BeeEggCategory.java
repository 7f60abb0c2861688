/*
 * Draws a recipe linking a spawn egg to the Resourceful Bees bee it spawns. The egg is an item
 * input on the left, followed by an arrow, and the bee is an entity output of Resourceful Bees'
 * own JEI ingredient type. setIngredients registers both sides so JEI can look up either one.
 * setRecipe reads the entity back from those ingredients, so it relies on setIngredients having
 * added at least one entity output.
 */
package com.mitaro.tweaks.jei;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.resourcefulbees.resourcefulbees.compat.jei.JEICompat;
import com.resourcefulbees.resourcefulbees.compat.jei.ingredients.EntityIngredient;

import java.util.Arrays;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Shows which spawn egg spawns each bee species. */
public class BeeEggCategory implements IRecipeCategory<BeeEggRecipe> {

    public static final ResourceLocation UID = new ResourceLocation("odysseytweaks", "bee_spawn_egg");

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawable slot;
    private final IDrawable arrow;

    public BeeEggCategory(IGuiHelper helper) {
        // 90 by 36 holds the 18 px egg slot at x 4, the arrow at x 28 and the entity output from x
        // 58.
        background = helper.createBlankDrawable(90, 36);
        icon = helper.createDrawableIngredient(new ItemStack(net.minecraft.item.Items.field_226634_mw_));
        slot = helper.getSlotDrawable();
        arrow = helper.drawableBuilder(
                new ResourceLocation("minecraft", "textures/gui/container/furnace.png"), 79, 34, 24, 17)
                .build();
    }

    @Override
    public ResourceLocation getUid() {
        return UID;
    }

    @Override
    public Class<? extends BeeEggRecipe> getRecipeClass() {
        return BeeEggRecipe.class;
    }

    @Override
    public String getTitle() {
        return "Bee Spawn Egg";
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
    public void setIngredients(BeeEggRecipe recipe, IIngredients ingredients) {
        ingredients.setInputs(VanillaTypes.ITEM, Arrays.asList(recipe.egg));
        ingredients.setOutputs(JEICompat.ENTITY_INGREDIENT,
                Arrays.asList(new EntityIngredient(recipe.beeType, -45.0F)));
    }

    @Override
    public void setRecipe(IRecipeLayout layout, BeeEggRecipe recipe, IIngredients ingredients) {
        // The slot frame in draw uses the same 4, 10 position, so the two must change together.
        layout.getItemStacks().init(0, true, 4, 10);
        layout.getItemStacks().set(0, recipe.egg);

        // The entity slot sits at 58, 4 in its own ingredient group and shows the first output
        // registered in setIngredients.
        layout.getIngredientsGroup(JEICompat.ENTITY_INGREDIENT).init(1, false, 58, 4);
        layout.getIngredientsGroup(JEICompat.ENTITY_INGREDIENT)
                .set(1, ingredients.getOutputs(JEICompat.ENTITY_INGREDIENT).get(0));
    }

    @Override
    public void draw(BeeEggRecipe recipe, MatrixStack matrix, double mouseX, double mouseY) {
        slot.draw(matrix, 4, 10);
        arrow.draw(matrix, 28, 10);
    }
}
