/*
 * Lets research-gated shaped recipes work without a player at a crafting table. When the workbench
 * player lookup returns null, the player from ResearchCraftContext.current() takes its place. When
 * ResearchCraftContext flags the inventory as a playerless autocraft, func_77569_a skips the
 * target's research-aware body and uses ShapedRecipe's pattern check instead.
 */
package com.mitaro.patcher.mixin.futurepack;

import com.mitaro.patcher.compat.ResearchCraftContext;

import futurepack.common.recipes.crafting.ShapedRecipeWithResearch;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ShapedRecipeWithResearch.class, remap = false)
public abstract class ShapedRecipeWithResearchMixin extends ShapedRecipe {

    /**
     * Exists only so the class can extend ShapedRecipe; every argument is passed straight to
     * super.
     */
    private ShapedRecipeWithResearchMixin(ResourceLocation id, String group, int width, int height,
                                          NonNullList<Ingredient> ingredients, ItemStack result) {
        super(id, group, width, height, ingredients, result);
    }

    @Inject(method = "getPlayerFromWorkbench(Lnet/minecraft/inventory/IInventory;)"
            + "Lnet/minecraft/entity/player/PlayerEntity;", at = @At("RETURN"), cancellable = true)
    private static void odyssey$terminalPlayer(IInventory inventory,
                                               CallbackInfoReturnable<PlayerEntity> ci) {
        // Only a null result is replaced, so a player found by the original lookup always wins
        // over the context.
        if (ci.getReturnValue() == null) {
            PlayerEntity crafter = ResearchCraftContext.current();
            // If the context holds no player either, null stays as the result.
            if (crafter != null) ci.setReturnValue(crafter);
        }
    }

    @Inject(method = "func_77569_a(Lnet/minecraft/inventory/CraftingInventory;"
            + "Lnet/minecraft/world/World;)Z", at = @At("HEAD"), cancellable = true)
    private void odyssey$autocraft(CraftingInventory inventory, World world,
                                   CallbackInfoReturnable<Boolean> ci) {
        // Calling super reaches ShapedRecipe's func_77569_a and bypasses the target's own
        // override. When the flag is not set, the callback is not cancelled and the target's
        // method runs as written.
        if (ResearchCraftContext.isPlayerlessAutocraft(inventory)) {
            ci.setReturnValue(super.func_77569_a(inventory, world));
        }
    }
}
