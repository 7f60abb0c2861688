/*
 * For helicopters, getOnGround returns the entity's own func_233570_aj_ value and skips
 * PlaneEntity's body. For any other plane the callback is not cancelled, so the original method
 * decides.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import xyz.przemyk.simpleplanes.entities.HelicopterEntity;
import xyz.przemyk.simpleplanes.entities.PlaneEntity;

@Mixin(value = PlaneEntity.class, remap = false)
public abstract class PlaneEntityMixin {

    @Inject(method = "getOnGround", at = @At("HEAD"), cancellable = true)
    private void odyssey$helicopterRealGround(CallbackInfoReturnable<Boolean> ci) {
        Object self = this;
        if (self instanceof HelicopterEntity) {
            // setReturnValue cancels the rest of getOnGround for this call.
            ci.setReturnValue(((Entity) self).func_233570_aj_());
        }
    }
}
