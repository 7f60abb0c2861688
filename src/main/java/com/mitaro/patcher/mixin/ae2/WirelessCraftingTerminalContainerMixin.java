/*
 * Wraps each call of the wireless crafting terminal container's func_75130_a in a research-crafter
 * scope for the player in its player inventory, matching the wired crafting term mixin. Head and
 * return injections share a depth counter and saved crafter, so nested calls open and close the
 * scope once.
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

@Mixin(
    targets = "tfar.ae2wt.wirelesscraftingterminal.WirelessCraftingTerminalContainer",
    remap = false)
public abstract class WirelessCraftingTerminalContainerMixin {

  /**
   * Outermost begin result, passed back to restore on the last exit.
   */
  @Unique private PlayerEntity odyssey$prevCrafter;

  /**
   * Nesting depth of func_75130_a on this container; 0 means no scope is open.
   */
  @Unique private int odyssey$depth;

  @Unique
  private void odyssey$begin() {
    // Only the 0 to 1 step calls begin; deeper entries leave the saved crafter as is.
    if (this.odyssey$depth++ == 0) {
      this.odyssey$prevCrafter =
          ResearchCraftContext.begin(
              ((AEBaseContainer)
                      (Object)
                          this)
                  .getPlayerInventory()
                  .field_70458_d);
    }
  }

  @Unique
  private void odyssey$end() {
    // A return without a matching head is ignored by the depth > 0 test; only the 1 to 0 step
    // restores.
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
