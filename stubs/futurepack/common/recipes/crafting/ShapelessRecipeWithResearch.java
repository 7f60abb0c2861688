// Stand-in for the Futurepack mod: a shapeless recipe that needs a crafting player.
package futurepack.common.recipes.crafting;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapelessRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ShapelessRecipeWithResearch extends ShapelessRecipe {
    public ShapelessRecipeWithResearch(ResourceLocation id, String group, ItemStack result, NonNullList<Ingredient> ingredients) {
        super(id, group, result, ingredients);
    }

    @Override
    public boolean func_77569_a(CraftingInventory inventory, World world) {
        return ShapedRecipeWithResearch.getPlayerFromWorkbench(inventory) != null && super.func_77569_a(inventory, world);
    }
}
