/*
 * Cancels the injected Entity method at its start, discarding its x, y, z arguments, for Simple
 * Planes plane entities on the client side whose movement that side controls, so only those
 * entities are affected.
 */
package com.mitaro.patcher.mixin.vanilla;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.przemyk.simpleplanes.entities.PlaneEntity;

/**
 * Drops client-side velocity updates for planes whose movement is controlled locally.
 */
@Mixin(value = Entity.class, remap = false)
public abstract class EntityMixin {

    @Inject(method = "func_70016_h", at = @At("HEAD"), cancellable = true)
    private void odyssey$ignorePlaneVelocitySync(double x, double y, double z, CallbackInfo ci) {
        Entity self = (Entity) (Object) this;
        // All three checks must pass: the entity is a plane, its world is set and is the client
        // copy, and the final call reports that this side controls the plane.
        if (self instanceof PlaneEntity && self.field_70170_p != null && self.field_70170_p.field_72995_K
                && self.func_184186_bw()) {
            ci.cancel();
        }
    }
}
