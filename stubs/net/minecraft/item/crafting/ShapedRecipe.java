// Stand-in for Minecraft 1.16.5 (host): shaped crafting recipes (pattern anywhere in the grid, mirrored too).
package net.minecraft.item.crafting;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ShapedRecipe implements IRecipe<CraftingInventory> {
    private final int width, height;
    private final NonNullList<Ingredient> ingredients;

    /**
     * The id, group and result arguments are dropped in this stub, while Minecraft's recipe keeps
     * them as its id, group and output.
     */
    public ShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.width = width; this.height = height; this.ingredients = ingredients;
    }

    public boolean func_77569_a(CraftingInventory inv, World world) {
        for (int x = 0; x <= inv.func_174922_i() - width; x++)
            for (int y = 0; y <= inv.func_174923_h() - height; y++)
                if (matches(inv, x, y, false) || matches(inv, x, y, true)) return true;
        return false;
    }

    private boolean matches(CraftingInventory inv, int ox, int oy, boolean mirror) {
        for (int x = 0; x < inv.func_174922_i(); x++)
            for (int y = 0; y < inv.func_174923_h(); y++) {
                int i = x - ox, j = y - oy;
                Ingredient ing = Ingredient.field_193370_a;
                if (i >= 0 && j >= 0 && i < width && j < height) ing = ingredients.get((mirror ? width - i - 1 : i) + j * width);
                if (!ing.test(inv.func_70301_a(x + y * inv.func_174922_i()))) return false;
            }
        return true;
    }
}
