package com.mitaro.tweaks.jei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.advanced.IRecipeManagerPlugin;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.FluidStack;

/**
 * Turns a query for a filled fluid bucket item into a query for that bucket's
 * fluid, so the fluid's recipe categories show for the bucket too; the bucket
 * category itself is left out. A guard flag stops this plugin from redirecting
 * again while it is querying the recipe manager itself.
 */
public class BucketRedirectPlugin implements IRecipeManagerPlugin {

	/**
	 * Null until the runtime is available; until then every query gets no redirect.
	 */
	static IJeiRuntime runtime;
	private static final Map<Item, FluidStack> FLUIDS = new HashMap<>();

	static void setBuckets(List<BucketRecipe> recipes) {
		// Cleared first so a repeated registration replaces rather than merges the map.
		FLUIDS.clear();
		for (BucketRecipe r : recipes) {
			FLUIDS.put(r.bucket.func_77973_b(), r.fluid);
		}
	}

	/**
	 * Set while this plugin queries the recipe manager, which would otherwise call back here and
	 * recurse without end.
	 */
	private static boolean inside;

	@SuppressWarnings("unchecked")
	private static IFocus<FluidStack> fluidFocus(IFocus<?> focus) {
		// Only item focuses whose item is a known filled bucket are redirected; others return
		// null.
		if (runtime == null || inside || !(focus.getValue() instanceof ItemStack)) {
			return null;
		}
		FluidStack fluid = FLUIDS.get(((ItemStack) focus.getValue()).func_77973_b());
		if (fluid == null) {
			return null;
		}
		// The new focus keeps the original mode, so an input query stays an input query.
		return runtime.getRecipeManager().createFocus(focus.getMode(), fluid);
	}

	@Override
	public <V> List<ResourceLocation> getRecipeCategoryUids(IFocus<V> focus) {
		IFocus<FluidStack> fluid = fluidFocus(focus);
		if (fluid == null) {
			return Collections.emptyList();
		}
		List<ResourceLocation> uids = new ArrayList<>();
		inside = true;
		try {
			for (IRecipeCategory<?> category : runtime.getRecipeManager().getRecipeCategories(fluid, false)) {
				// The bucket category is dropped so a bucket does not list its own filling page
				// again.
				if (!category.getUid().equals(BucketCategory.UID)) {
					uids.add(category.getUid());
				}
			}
		} finally {
			// Reset in finally so an exception cannot leave redirection switched off for good.
			inside = false;
		}
		return uids;
	}

	@Override
	public <T, V> List<T> getRecipes(IRecipeCategory<T> category, IFocus<V> focus) {
		// The bucket category already lists its own recipes; redirecting would duplicate them.
		if (category.getUid().equals(BucketCategory.UID)) {
			return Collections.emptyList();
		}
		IFocus<FluidStack> fluid = fluidFocus(focus);
		if (fluid == null) {
			return Collections.emptyList();
		}
		inside = true;
		try {
			// Copied before the flag is reset in finally.
			return new ArrayList<>(runtime.getRecipeManager().getRecipes(category, fluid, false));
		} finally {
			inside = false;
		}
	}

	@Override
	public <T> List<T> getRecipes(IRecipeCategory<T> category) {
		// No unfocused recipes are added, since redirection only makes sense with a focus.
		return Collections.emptyList();
	}
}
