/*
 * Raises the speed limits of metal planes. After getMotionVars returns, the returned object is
 * treated as a TempMotionVarsAccessor. Its max speed and max push speed are each multiplied by
 * PlaneMetalCost.SPEED_MULT. The object is changed in place, so the return value itself is never
 * replaced.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import com.mitaro.tweaks.planes.PlaneMetalCost;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.przemyk.simpleplanes.entities.PlaneEntity;

@Mixin(value = PlaneEntity.class, remap = false)
public abstract class PlaneSpeedMixin {

    @Inject(method = "getMotionVars()Lxyz/przemyk/simpleplanes/entities/PlaneEntity$TempMotionVars;",
            at = @At("RETURN"))
    private void odyssey$metalSpeed(CallbackInfoReturnable<Object> ci) {
        if (PlaneMetalCost.isMetal(((PlaneEntity) (Object) this).getMaterial())) {
            // The cast succeeds only if the returned object implements TempMotionVarsAccessor.
            TempMotionVarsAccessor vars = (TempMotionVarsAccessor) ci.getReturnValue();
            vars.odyssey$setMaxSpeed(vars.odyssey$getMaxSpeed() * PlaneMetalCost.SPEED_MULT);
            vars.odyssey$setMaxPushSpeed(vars.odyssey$getMaxPushSpeed() * PlaneMetalCost.SPEED_MULT);
        }
    }
}
