/*
 * Opens a research-crafter scope for the clicking player when doClick starts on a crafting term
 * slot and closes it when doClick returns. A per-slot depth counter makes only the outermost head
 * and return pair call ResearchCraftContext, and the crafter comes from the clicker parameter
 * rather than from a container's player inventory.
 */
package com.mitaro.patcher.mixin.ae2;

import appeng.helpers.InventoryAction;

import com.mitaro.patcher.compat.ResearchCraftContext;

import net.minecraft.entity.player.PlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs a click on the crafting term's output slot with the clicking player as the active
 * research crafter; nested calls keep the outermost crafter.
 */
@Mixin(
    targets = "appeng.container.slot.CraftingTermSlot",
    remap = false)
public abstract class CraftingTermSlotMixin {

  /**
   * Result of ResearchCraftContext.begin from the outermost click, given back to restore when the
   * last nested click returns.
   */
  @Unique private PlayerEntity odyssey$prevCrafter;

  /**
   * Open doClick entries on this slot instance; 0 means no scope is open.
   */
  @Unique private int odyssey$depth;

  @Inject(
      method = "doClick(Lappeng/helpers/InventoryAction;Lnet/minecraft/entity/player/PlayerEntity;)V",
      at = @At("HEAD"))
  private void odyssey$head(InventoryAction action, PlayerEntity clicker, CallbackInfo ci) {
    // Only the 0 to 1 step starts a scope, so a nested click by another player does not replace
    // the outer crafter.
    if (this.odyssey$depth++ == 0) {
      this.odyssey$prevCrafter = ResearchCraftContext.begin(clicker);
    }
  }

  @Inject(
      method = "doClick(Lappeng/helpers/InventoryAction;Lnet/minecraft/entity/player/PlayerEntity;)V",
      at = @At("RETURN"))
  private void odyssey$return(InventoryAction action, PlayerEntity clicker, CallbackInfo ci) {
    // The depth > 0 guard ignores a return with no matching head; e.g. depth 2 to 1 does nothing,
    // 1 to 0 restores and clears.
    if (this.odyssey$depth > 0 && --this.odyssey$depth == 0) {
      ResearchCraftContext.restore(this.odyssey$prevCrafter);
      this.odyssey$prevCrafter = null;
    }
  }
}
