/*
 * Wraps each call of the crafting term container's func_75130_a in a research-crafter scope for
 * the player held in the container's player inventory. The head injection calls odyssey$begin and
 * the return injection calls odyssey$end; the two share a depth counter and a saved crafter, so
 * only the outermost entry and exit reach ResearchCraftContext.
 */
package com.mitaro.patcher.mixin.ae2;

import appeng.container.AEBaseContainer;

import com.mitaro.patcher.compat.ResearchCraftContext;

import net.minecraft.entity.player.PlayerEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the crafting term's slot-change handling with the container's player as the active
 * research crafter; nested calls keep the outermost crafter.
 */
@Mixin(
    targets = "appeng.container.me.items.CraftingTermContainer",
    remap = false)
public abstract class CraftingTermContainerMixin {

  /**
   * Value returned by ResearchCraftContext.begin on the outermost entry; it is handed to restore
   * on the last exit and then cleared.
   */
  @Unique private PlayerEntity odyssey$prevCrafter;

  /**
   * Count of open entries on this container; 0 means no scope is open.
   */
  @Unique private int odyssey$depth;

  @Unique
  private void odyssey$begin() {
    // Post-increment tests the old value, so begin runs only on the 0 to 1 step; a nested entry
    // going 1 to 2 leaves the saved crafter untouched.
    if (this.odyssey$depth++ == 0) {
      this.odyssey$prevCrafter =
          ResearchCraftContext.begin(
              ((AEBaseContainer)
                      (Object) this)
                  .getPlayerInventory()
                  .field_70458_d);
    }
  }

  @Unique
  private void odyssey$end() {
    // The depth > 0 check keeps an unmatched return from pushing the counter below zero; only the
    // 1 to 0 step restores.
    if (this.odyssey$depth > 0 && --this.odyssey$depth == 0) {
      ResearchCraftContext.restore(this.odyssey$prevCrafter);
      this.odyssey$prevCrafter = null;
    }
  }

  @Inject(method = "func_75130_a(Lnet/minecraft/inventory/IInventory;)V", at = @At("HEAD"))
  private void odyssey$head(CallbackInfo ci) {
    this.odyssey$begin();
  }

  @Inject(method = "func_75130_a(Lnet/minecraft/inventory/IInventory;)V", at = @At("RETURN"))
  private void odyssey$return(CallbackInfo ci) {
    this.odyssey$end();
  }
}
