/*
 * Reads the bundled loot JSON and turns each table into one or more display recipes, each holding
 * a title, subtitle, optional source item and a list of drops. load expects a top-level array of
 * objects with title, subtitle, input (null or an item id) and items. Each item needs id, min,
 * max, chance and notes. A missing resource yields an empty list, while malformed entries throw
 * out of load. Tables longer than PER_PAGE drops are split into numbered pages that share the
 * title, subtitle and input.
 */
package com.mitaro.tweaks.jei;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * A loot-table recipe for JEI.
 *
 * <p>The drops are read from the bundled {@code aoa_loot.json} and turned into
 * recipes, split into pages when a table has many entries.
 */
public class AoALootRecipe {

    public final String title;
    public final String subtitle;
    /** Source item shown left of the grid; empty when there is none. */
    public final ItemStack input;
    public final List<Drop> drops;

    public static class Drop {
        public final ItemStack stack;
        public final double chance;
        public final int min;
        public final int max;
        public final List<String> notes;

        Drop(ItemStack stack, double chance, int min, int max, List<String> notes) {
            this.stack = stack;
            this.chance = chance;
            this.min = min;
            this.max = max;
            this.notes = notes;
        }
    }

    /** Max drops per recipe page. */
    public static final int PER_PAGE = 40;

    AoALootRecipe(String title, String subtitle, ItemStack input, List<Drop> drops) {
        this.title = title;
        this.subtitle = subtitle;
        this.input = input;
        this.drops = drops;
    }

    public static List<AoALootRecipe> load() throws Exception {
        List<AoALootRecipe> out = new ArrayList<>();
        InputStream raw = AoALootRecipe.class.getResourceAsStream("/assets/odysseytweaks/aoa_loot.json");
        if (raw == null)
            return out;
        JsonElement root;
        try (InputStreamReader reader = new InputStreamReader(raw, StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(reader);
        }
        for (JsonElement el : root.getAsJsonArray()) {
            JsonObject o = el.getAsJsonObject();
            String title = o.get("title").getAsString();
            String subtitle = o.get("subtitle").getAsString();
            ItemStack input = o.get("input").isJsonNull() ? ItemStack.field_190927_a
                    : Items.stack(new ResourceLocation(o.get("input").getAsString()));
            List<Drop> drops = new ArrayList<>();
            for (JsonElement d0 : o.getAsJsonArray("items")) {
                JsonObject d = d0.getAsJsonObject();
                ItemStack stack = Items.stack(new ResourceLocation(d.get("id").getAsString()));
                // Ids whose stack fails the func_190926_b check are left out rather than shown as
                // blank slots.
                if (stack.func_190926_b())
                    continue;
                int min = d.get("min").getAsInt(), max = d.get("max").getAsInt();
                // Only a fixed amount above one is baked into the displayed stack, capped by what
                // func_77976_d returns for it; ranges are left to the tooltip's amount line.
                if (min == max && min > 1)
                    stack.func_190920_e(Math.min(min, stack.func_77976_d()));
                List<String> notes = new ArrayList<>();
                for (JsonElement n0 : d.getAsJsonArray("notes"))
                    notes.add(n0.getAsString());
                drops.add(new Drop(stack, d.get("chance").getAsDouble(), min, max, notes));
            }
            // A table with no usable drops produces no recipe at all.
            if (drops.isEmpty())
                continue;
            // Split oversized tables: every slot must fit on screen.
            int pages = (drops.size() + PER_PAGE - 1) / PER_PAGE;
            for (int p = 0; p < pages; p++) {
                List<Drop> slice = drops.subList(p * PER_PAGE, Math.min(drops.size(), (p + 1) * PER_PAGE));
                String t = pages > 1 ? title + " (" + (p + 1) + "/" + pages + ")" : title;
                // Each page gets its own ArrayList built from the subList view, so later changes
                // to drops cannot reach it.
                out.add(new AoALootRecipe(t, subtitle, input, new ArrayList<>(slice)));
            }
        }
        return out;
    }
}
