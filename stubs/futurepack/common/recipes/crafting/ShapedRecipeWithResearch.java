// Stand-in for the Futurepack mod: a shaped recipe that needs a crafting player.
package futurepack.common.recipes.crafting;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public class ShapedRecipeWithResearch extends ShapedRecipe {
    public ShapedRecipeWithResearch(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        super(id, group, width, height, ingredients, result);
    }

    public static PlayerEntity getPlayerFromWorkbench(IInventory inventory) { return ForgeHooks.getCraftingPlayer(); }

    @Override
    public boolean func_77569_a(CraftingInventory inventory, World world) {
        return getPlayerFromWorkbench(inventory) != null && super.func_77569_a(inventory, world);
    }
}
