package com.mitaro.tweaks.jei;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import team.chisel.api.carving.CarvingUtils;
import team.chisel.api.carving.ICarvingGroup;
import team.chisel.api.carving.IVariationRegistry;

/**
 * One page of a chisel group: the whole group plus the slice shown on this page.
 */
public class ChiselGroupRecipe {

	/** Outputs shown per page: five rows of eight. */
	public static final int PER_PAGE = 40;

	/**
	 * Every page of a group shares one name and one full item list.
	 */
	public final ITextComponent name;
	/**
	 * Empty when the group fits on one page, else " (p/n)".
	 */
	public final String page;
	/** The whole group: the slot content, both what it takes and what it makes. */
	public final List<ItemStack> all;
	public final List<ItemStack> shown;

	ChiselGroupRecipe(ITextComponent name, String page, List<ItemStack> all, List<ItemStack> shown) {
		this.name = name;
		this.page = page;
		this.all = all;
		this.shown = shown;
	}

	public static List<ChiselGroupRecipe> collect() {
		List<ChiselGroupRecipe> recipes = new ArrayList<>();
		IVariationRegistry chisel = CarvingUtils.getChiselRegistry();
		// Without a registry no groups are produced, not an error.
		if (chisel == null) {
			return recipes;
		}
		for (ICarvingGroup group : chisel.getGroups()) {
			List<ItemStack> items;
			try {
				// Copied so empty entries can be removed below
				items = new ArrayList<>(chisel.getItemsForChiseling(group.getId()));
			} catch (Throwable t) {
				// A group whose items cannot be read is skipped alone.
				continue;
			}
			items.removeIf(s -> s.func_190926_b() || s.func_77973_b() == net.minecraft.item.Items.field_190931_a);
			// A group with fewer than two usable items has nothing to chisel between.
			if (items.size() < 2) {
				continue;
			}
			TranslationTextComponent displayName = group.getDisplayName();
			// Ceiling division: 41 items make 2 pages, 40 make 1.
			int pages = (items.size() + PER_PAGE - 1) / PER_PAGE;
			for (int p = 0; p < pages; p++) {
				List<ItemStack> shown = new ArrayList<>(
						items.subList(p * PER_PAGE, Math.min(items.size(), (p + 1) * PER_PAGE)));
				recipes.add(new ChiselGroupRecipe(displayName,
						pages > 1 ? " (" + (p + 1) + "/" + pages + ")" : "", items, shown));
			}
		}
		return recipes;
	}
}
