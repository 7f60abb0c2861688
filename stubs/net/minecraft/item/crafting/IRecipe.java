// Stand-in for Minecraft 1.16.5 (host): recipes.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Only the match test is declared here, where the game's recipes also give results, ids and
 * serializers.
 */
public interface IRecipe<C extends IInventory> {
    boolean func_77569_a(C inv, World world);


}
