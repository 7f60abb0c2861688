package com.mitaro.tweaks.jei;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.fluid.FlowingFluid;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One "recipe" per filled bucket item: empty bucket + fluid -> filled bucket.
 */
public class BucketRecipe {

	public final FluidStack fluid;
	public final ItemStack bucket;

	/**
	 * Package-private so recipes come only from collect().
	 */
	BucketRecipe(FluidStack fluid, ItemStack bucket) {
		this.fluid = fluid;
		this.bucket = bucket;
	}

	/**
	 * One recipe per filled bucket item; when several fluids share a bucket,
	 * the first one seen in the fluid registry keeps it.
	 */
	public static List<BucketRecipe> collect() {
		// Linked map keeps registry order, so the first fluid seen for a bucket wins and pages
		// stay in a stable order.
		Map<Item, Fluid> buckets = new LinkedHashMap<>();
		for (Fluid fluid : ForgeRegistries.FLUIDS.getValues()) {
			// The registry's fluid in this field is skipped before any bucket lookup.
			if (fluid == Fluids.field_204541_a) {
				continue;
			}
			// Flowing variants map to their still fluid
			Fluid still = fluid instanceof FlowingFluid ? ((FlowingFluid) fluid).func_210197_e() : fluid;
			Item bucket;
			try {
				// The lookup is guarded because a failing fluid would otherwise abort the whole
				// collection.
				bucket = still.func_204524_b();
			} catch (Throwable t) {
				// a fluid whose bucket lookup fails is skipped
				continue;
			}
			// Null, the air item and the empty bucket itself are not filled buckets and get no
			// page.
			if (bucket != null && bucket != net.minecraft.item.Items.field_190931_a
					&& bucket != net.minecraft.item.Items.field_151133_ar) {
				buckets.putIfAbsent(bucket, still);
			}
		}
		List<BucketRecipe> recipes = new ArrayList<>();
		for (Map.Entry<Item, Fluid> entry : buckets.entrySet()) {
			// Every page shows exactly 1000 mB, one bucketful.
			recipes.add(new BucketRecipe(new FluidStack(entry.getValue(), 1000),
					new ItemStack(entry.getKey())));
		}
		return recipes;
	}
}
