/*
 * At the start of each func_70071_h_ call, a LargePlaneEntity that is also a HelicopterEntity gets
 * field_70138_W set. It is 0.9999 while func_233570_aj_ is true and 0 otherwise. Other large
 * planes are left untouched.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.przemyk.simpleplanes.entities.HelicopterEntity;
import xyz.przemyk.simpleplanes.entities.LargePlaneEntity;

@Mixin(value = LargePlaneEntity.class, remap = false)
public abstract class LargePlaneEntityMixin {

    @Inject(method = "func_70071_h_", at = @At("HEAD"))
    private void odyssey$helicopterStepHeight(CallbackInfo ci) {
        // Going through Object allows the instanceof test against HelicopterEntity, which the
        // compiler would reject on the mixin type.
        Object self = this;
        if (self instanceof HelicopterEntity) {
            Entity plane = (Entity) self;
            plane.field_70138_W = plane.func_233570_aj_() ? 0.9999f : 0.0f;
        }
    }
}
