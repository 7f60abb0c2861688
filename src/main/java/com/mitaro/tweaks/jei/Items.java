package com.mitaro.tweaks.jei;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Item stacks looked up by registry name; empty when the item is missing. */
final class Items {

	static ItemStack stack(String ns, String name) {
		return stack(new ResourceLocation(ns, name));
	}

	static ItemStack stack(ResourceLocation id) {
		Item item = ForgeRegistries.ITEMS.getValue(id);
		// Null and the air item both give the empty stack, so callers test isEmpty only.
		return item == null || item == net.minecraft.item.Items.field_190931_a
				? ItemStack.field_190927_a
				: new ItemStack(item);
	}
}
