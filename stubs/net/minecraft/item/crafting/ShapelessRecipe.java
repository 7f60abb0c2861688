// Stand-in for Minecraft 1.16.5 (host): shapeless crafting recipes.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ShapelessRecipe implements IRecipe<CraftingInventory> {
    private final NonNullList<Ingredient> ingredients;

    /**
     * The id, group and result arguments are dropped in this stub, while Minecraft's recipe keeps
     * them as its id, group and output.
     */
    public ShapelessRecipe(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public boolean func_77569_a(CraftingInventory inv, World world) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < inv.func_70302_i_(); i++) if (!inv.func_70301_a(i).func_190926_b()) items.add(inv.func_70301_a(i));
        return items.size() == ingredients.size() && assign(items, new boolean[ingredients.size()], 0);
    }

    private boolean assign(List<ItemStack> items, boolean[] used, int k) {
        if (k == items.size()) return true;
        for (int i = 0; i < used.length; i++) {
            if (used[i] || !ingredients.get(i).test(items.get(k))) continue;
            used[i] = true;
            if (assign(items, used, k + 1)) return true;
            used[i] = false;
        }
        return false;
    }
}
