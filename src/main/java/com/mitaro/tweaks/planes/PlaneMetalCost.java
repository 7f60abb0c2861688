package com.mitaro.tweaks.planes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;

/**
 * Helpers for metal (Futurepack {@code color_iron_*}) planes: the reduced fuel
 * cost, detection of the iron material tag ({@code EntityTag.material}) on a
 * plane item, stamping that tag onto results of {@code odysseytweaks} recipes,
 * and splitting block lists into metal and non-metal blocks per recipe.
 */
public final class PlaneMetalCost
{
    private PlaneMetalCost() {}

    /**
     * The metal fuel: 2/3 of the wood fuel, rounded, never below 1 for a
     * positive input. Non-positive values are returned unchanged.
     */
    public static int metalFuel(int woodFuel)
    {
        // Zero and negative fuel pass through untouched so that callers keep their own meaning for
        // them.
        if(woodFuel <= 0) return woodFuel;
        // Float math keeps the 2/3 exact enough to round: 5 gives 3.33 and rounds to 3, while 1
        // gives 0.67 and rounds to 1; the max only matters if rounding would give 0.
        return Math.max(1, Math.round(woodFuel * 2.0F / 3.0F));
    }

    /** Speed multiplier of a metal plane. */
    public static final double SPEED_MULT = 1.3;

    /** The material stamped onto plane items crafted from metal recipes. */
    public static final String ICON_MATERIAL = "futurepack:color_iron_light_gray";

    /**
     * True if the plane item carries a Futurepack {@code color_iron_*}
     * material in its {@code EntityTag}.
     */
    public static boolean isMetalPlane(ItemStack planeItem)
    {
        if(planeItem == null) return false;
        CompoundNBT tag = planeItem.func_179543_a("EntityTag");
        if(tag == null || !tag.func_74764_b("material")) return false;
        ResourceLocation mat = ResourceLocation
                .func_208304_a(tag.func_74779_i("material"));
        return mat != null && "futurepack".equals(mat.func_110624_b())
                && mat.func_110623_a().startsWith("color_iron_");
    }

    /** True for a Futurepack {@code color_iron_*} block. */
    public static boolean isMetal(Block block)
    {
        if(block == null) return false;
        ResourceLocation id = block.getRegistryName();
        return id != null && "futurepack".equals(id.func_110624_b())
                && id.func_110623_a().startsWith("color_iron_");
    }

    public static boolean isMetal(ItemStack stack)
    {
        if(stack == null) return false;
        Item item = stack.func_77973_b();
        // Only block items can be metal; any other item counts as non-metal.
        return item instanceof BlockItem
                && isMetal(((BlockItem) item).func_179223_d());
    }


    /** True for a recipe id in the {@code odysseytweaks} namespace. */
    public static boolean isMetalRecipe(ResourceLocation id)
    {
        // The namespace alone decides; the path of the recipe id is not checked.
        return id != null && "odysseytweaks".equals(id.func_110624_b());
    }

    /**
     * Stamps the iron material tag onto a non-empty result of an
     * {@code odysseytweaks} recipe.
     */
    public static void decorateResult(ResourceLocation recipeId, ItemStack result)
    {
        if(!isMetalRecipe(recipeId) || result == null || result.func_190926_b()) return;
        CompoundNBT tag = new CompoundNBT();
        tag.func_74778_a("material", ICON_MATERIAL);
        // This replaces any existing EntityTag on the result with one holding only the material
        // key.
        result.func_77983_a("EntityTag", tag);
    }

    /**
     * Keeps only metal blocks for {@code odysseytweaks} recipes and only
     * non-metal blocks for every other recipe.
     */
    public static List<Block> filter(ResourceLocation recipeId, List<Block> rawList)
    {
        boolean allowMetal = isMetalRecipe(recipeId);
        List<Block> result = new ArrayList<>();
        for(Block block : rawList)
        {
            // A block is kept exactly when its metal status matches the recipe kind, so
            // odysseytweaks recipes get only color_iron_ blocks and all others get none of them;
            // an empty input list gives an empty list.
            if(isMetal(block) == allowMetal) result.add(block);
        }
        return result;
    }
}
