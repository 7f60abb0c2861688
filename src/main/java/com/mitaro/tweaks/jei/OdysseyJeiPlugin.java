/*
 * Registers the mod's JEI content: categories, chisel catalysts, recipe pages, the bucket redirect
 * plugin and the runtime that plugin needs. Each category and its recipes are gated on the same
 * mod-loaded check, so recipes are only added under ids whose category was registered; bucket
 * pages need no other mod. registerRecipes hands the bucket list to BucketRedirectPlugin, which
 * only redirects after onRuntimeAvailable stores the runtime. Each recipe source runs in its own
 * try block, so a failure is logged and the other sources still register.
 */
package com.mitaro.tweaks.jei;

import com.mitaro.tweaks.jer.GraveDustJer;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * JEI finds the plugin through this annotation.
 */
@JeiPlugin
public class OdysseyJeiPlugin implements IModPlugin {

	public static final Logger LOGGER = LogManager.getLogger("OdysseyTweaks");

	public ResourceLocation getPluginUid() {
		return new ResourceLocation("odysseytweaks", "jei");
	}

	private static boolean aoa() {
		return ModList.get().isLoaded("aoa3");
	}

	private static boolean chisel() {
		return ModList.get().isLoaded("chisel");
	}

	@Override
	public void registerCategories(IRecipeCategoryRegistration registration) {
		IGuiHelper guiHelper = registration.getJeiHelpers().getGuiHelper();
		if (aoa()) {
			registration.addRecipeCategories(new AoATradeCategory(guiHelper), new AoALootCategory(guiHelper));
		}
		if (chisel()) {
			registration.addRecipeCategories(new ChiselCategory(guiHelper));
		}
		// Added without a mod check, since it only needs the fluid registry.
		registration.addRecipeCategories(new BucketCategory(guiHelper));
		if (ModList.get().isLoaded("resourcefulbees")) {
			registration.addRecipeCategories(new BeeEggCategory(guiHelper));
		}
	}

	/**
	 * Each chisel item that is present becomes a catalyst for the chisel groups.
	 */
	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		if (!chisel()) {
			return;
		}
		// Tiers missing from the registry come back empty and are skipped.
		String[] tiers = {"iron_chisel", "diamond_chisel", "hitech_chisel", "auto_chisel"};
		for (String tier : tiers) {
			ItemStack item = Items.stack("chisel", tier);
			if (!item.func_190926_b()) {
				registration.addRecipeCatalyst(item, ChiselCategory.UID);
			}
		}
	}

	@Override
	public void registerRecipes(IRecipeRegistration registration) {
		// Each source is guarded on its own, so one failure costs only its pages
		try {
			List<BucketRecipe> buckets = BucketRecipe.collect();
			registration.addRecipes(buckets, BucketCategory.UID);
			// Reached only after collect and addRecipes succeed; if either throws, the redirect
			// map keeps its prior contents.
			BucketRedirectPlugin.setBuckets(buckets);
			LOGGER.info("Linked {} fluid buckets to their fluids in JEI", buckets.size());
		} catch (Throwable t) {
			LOGGER.error("Could not add bucket pages to JEI", t);
		}
		if (ModList.get().isLoaded("resourcefulbees")) {
			try {
				List<BeeEggRecipe> eggs = BeeEggRecipe.collect();
				registration.addRecipes(eggs, BeeEggCategory.UID);
				LOGGER.info("Linked {} bees to their spawn eggs in JEI", eggs.size());
			} catch (Throwable t) {
				LOGGER.error("Could not add bee spawn egg pages to JEI", t);
			}
		}
		// Grave's Dust is added to JER mob pages only when both mods are present.
		if (ModList.get().isLoaded("jeresources") && ModList.get().isLoaded("tombstone")) {
			try {
				int added = GraveDustJer.addToUndeadMobs();
				LOGGER.info("Added Grave's Dust to {} undead mob pages in JER", added);
			} catch (Throwable t) {
				LOGGER.error("Could not add Grave's Dust to JER mob pages", t);
			}
		}
		if (chisel()) {
			try {
				List<ChiselGroupRecipe> groups = ChiselGroupRecipe.collect();
				registration.addRecipes(groups, ChiselCategory.UID);
				LOGGER.info("Added {} Chisel group pages to JEI", groups.size());
			} catch (Throwable t) {
				LOGGER.error("Could not read Chisel groups for JEI", t);
			}
		}
		// AoA comes last, so this early return skips only its two sources.
		if (!aoa()) {
			return;
		}
		try {
			List<AoATradeRecipe> trades = AoATradeCollector.collect();
			registration.addRecipes(trades, AoATradeCategory.UID);
			LOGGER.info("Added {} AoA trades to JEI", trades.size());
		} catch (Throwable t) {
			// A failing collector must not cost the loot pages too
			LOGGER.error("Could not read AoA trades for JEI", t);
		}
		try {
			List<AoALootRecipe> loot = AoALootRecipe.load();
			registration.addRecipes(loot, AoALootCategory.UID);
			LOGGER.info("Added {} AoA loot pages to JEI", loot.size());
		} catch (Throwable t) {
			LOGGER.error("Could not load AoA loot pages for JEI", t);
		}
	}

	@Override
	public void registerAdvanced(IAdvancedRegistration registration) {
		// A single instance is registered; its bucket map and runtime are static, filled by
		// registerRecipes and onRuntimeAvailable.
		registration.addRecipeManagerPlugin(new BucketRedirectPlugin());
	}

	@Override
	public void onRuntimeAvailable(IJeiRuntime runtime) {
		// Until this runs, runtime is null and BucketRedirectPlugin answers every query with an
		// empty list.
		BucketRedirectPlugin.runtime = runtime;
	}
}
