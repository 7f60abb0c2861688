/*
 * Puts the wireless pattern terminal container's player in a research-crafter scope while
 * getAndUpdateOutput, encode or craftOrGetItem runs. Each target's head injection calls
 * odyssey$begin and its return injection calls odyssey$end. The three pairs share one depth
 * counter and saved crafter, so a target running inside another on the same container only moves
 * the counter, and ResearchCraftContext is entered and restored once per outermost call.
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
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Same as {@code PatternTermContainerMixin}, for the wireless pattern terminal, whose
 * {@code craftOrGetItem} takes AE item stacks instead of a packet.
 */
@Mixin(
    targets = "tfar.ae2wt.wpt.WirelessPatternTerminalContainer",
    remap = false)
public abstract class WirelessPatternTerminalContainerMixin {

  /**
   * Crafter returned by ResearchCraftContext.begin on the outermost entry of any target; handed to
   * restore and nulled when depth falls back to 0.
   */
  @Unique private PlayerEntity odyssey$prevCrafter;

  /**
   * Shared nesting depth for all three targets on this container.
   */
  @Unique private int odyssey$depth;

  @Unique
  private void odyssey$begin() {
    // Testing the old value means begin runs only when no target is already active here.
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
    // For example depth 2 to 1 does nothing and 1 to 0 restores; the depth > 0 check keeps an
    // unmatched return from going negative.
    if (this.odyssey$depth > 0 && --this.odyssey$depth == 0) {
      ResearchCraftContext.restore(this.odyssey$prevCrafter);
      this.odyssey$prevCrafter = null;
    }
  }

  @Inject(
      method = "getAndUpdateOutput()Lnet/minecraft/item/ItemStack;",
      at = @At("HEAD"))
  private void odyssey$head1(CallbackInfoReturnable<?> cir) {
    this.odyssey$begin();
  }

  @Inject(
      method = "getAndUpdateOutput()Lnet/minecraft/item/ItemStack;",
      at = @At("RETURN"))
  private void odyssey$return1(CallbackInfoReturnable<?> cir) {
    this.odyssey$end();
  }

  @Inject(method = "encode()V", at = @At("HEAD"))
  private void odyssey$head2(CallbackInfo ci) {
    this.odyssey$begin();
  }

  @Inject(method = "encode()V", at = @At("RETURN"))
  private void odyssey$return2(CallbackInfo ci) {
    this.odyssey$end();
  }

  @Inject(
      method = "craftOrGetItem(Lappeng/api/storage/data/IAEItemStack;Z[Lappeng/api/storage/data/IAEItemStack;)V",
      at = @At("HEAD"))
  private void odyssey$head3(CallbackInfo ci) {
    this.odyssey$begin();
  }

  @Inject(
      method = "craftOrGetItem(Lappeng/api/storage/data/IAEItemStack;Z[Lappeng/api/storage/data/IAEItemStack;)V",
      at = @At("RETURN"))
  private void odyssey$return3(CallbackInfo ci) {
    this.odyssey$end();
  }
}
