/*
 * Puts the pattern term container's player in a research-crafter scope for the duration of
 * getAndUpdateOutput, encode and craftOrGetItem. Each target gets a head injection calling
 * odyssey$begin and a return injection calling odyssey$end. All three pairs share one depth
 * counter and saved crafter, so if one target runs inside another on the same container, the inner
 * pair only moves the counter and the scope opens and closes once.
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
 * Runs output updates, encoding and craft-or-get requests of the pattern term with the
 * container's player as the active research crafter; nested calls keep the outermost crafter.
 */
@Mixin(
    targets = "appeng.container.me.items.PatternTermContainer",
    remap = false)
public abstract class PatternTermContainerMixin {

  /**
   * Crafter returned by ResearchCraftContext.begin on the outermost entry of any of the three
   * targets; restored and nulled on the final exit.
   */
  @Unique private PlayerEntity odyssey$prevCrafter;

  /**
   * Shared nesting depth across all three targets on this container.
   */
  @Unique private int odyssey$depth;

  @Unique
  private void odyssey$begin() {
    // Old value 0 means no target is already running here, so this is the only point where begin
    // is called.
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
    // Restores only on the 1 to 0 step; the depth > 0 test leaves an unmatched return at zero
    // instead of going negative.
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
      method = "craftOrGetItem(Lappeng/core/sync/packets/PatternSlotPacket;)V",
      at = @At("HEAD"))
  private void odyssey$head3(CallbackInfo ci) {
    this.odyssey$begin();
  }

  @Inject(
      method = "craftOrGetItem(Lappeng/core/sync/packets/PatternSlotPacket;)V",
      at = @At("RETURN"))
  private void odyssey$return3(CallbackInfo ci) {
    this.odyssey$end();
  }
}
