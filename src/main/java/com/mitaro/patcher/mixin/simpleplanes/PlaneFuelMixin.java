/*
 * Raises the fuel cost of planes whose material PlaneMetalCost.isMetal accepts. The hook sits at
 * the RETURN of getFuelCost in all three plane classes and passes the original cost through
 * PlaneMetalCost.metalFuel. Non-metal planes keep the original value.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import com.mitaro.tweaks.planes.PlaneMetalCost;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.przemyk.simpleplanes.entities.HelicopterEntity;
import xyz.przemyk.simpleplanes.entities.LargePlaneEntity;
import xyz.przemyk.simpleplanes.entities.PlaneEntity;

@Mixin(value = {PlaneEntity.class, LargePlaneEntity.class, HelicopterEntity.class}, remap = false)
public abstract class PlaneFuelMixin {

    @Inject(method = "getFuelCost()I", at = @At("RETURN"), cancellable = true)
    private void odyssey$metalFuel(CallbackInfoReturnable<Integer> ci) {
        // The cast requires each target to be a PlaneEntity at runtime, which gives access to
        // getMaterial.
        if (PlaneMetalCost.isMetal(((PlaneEntity) (Object) this).getMaterial())) {
            ci.setReturnValue(PlaneMetalCost.metalFuel(ci.getReturnValue()));
        }
    }
}
