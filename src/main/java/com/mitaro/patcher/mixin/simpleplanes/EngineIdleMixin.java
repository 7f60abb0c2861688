/*
 * Cancels tick() at its head for furnace and electric engine upgrades while their plane is parked
 * or func_184179_bs returns null. In those states the engine logic for that tick does not run.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.przemyk.simpleplanes.entities.PlaneEntity;
import xyz.przemyk.simpleplanes.upgrades.Upgrade;
import xyz.przemyk.simpleplanes.upgrades.engines.electric.ElectricEngineUpgrade;
import xyz.przemyk.simpleplanes.upgrades.engines.furnace.FurnaceEngineUpgrade;

@Mixin(value = {FurnaceEngineUpgrade.class, ElectricEngineUpgrade.class}, remap = false)
public abstract class EngineIdleMixin {

    @Inject(method = "tick()V", at = @At("HEAD"), cancellable = true)
    private void odyssey$idle(CallbackInfo ci) {
        // The cast through Object requires each target to be an Upgrade at runtime, which supplies
        // getPlaneEntity.
        PlaneEntity plane = ((Upgrade) (Object) this).getPlaneEntity();
        // An upgrade with no plane keeps ticking normally.
        if (plane != null && (plane.getParked() || plane.func_184179_bs() == null)) ci.cancel();
    }
}
