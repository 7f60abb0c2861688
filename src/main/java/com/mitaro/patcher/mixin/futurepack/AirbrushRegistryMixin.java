/*
 * Appends glass slab recipes to the airbrush registry by calling GlassSlabs.addAirbrushRecipes
 * each time init() returns. The registry's own body has finished by then, and the returned boolean
 * is left unchanged.
 */
package com.mitaro.patcher.mixin.futurepack;

import com.mitaro.tweaks.glass.GlassSlabs;

import futurepack.common.recipes.airbrush.AirbrushRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AirbrushRegistry.class, remap = false)
public abstract class AirbrushRegistryMixin {

    @Inject(method = "init()Z", at = @At("RETURN"))
    private static void odyssey$addGlassSlabs(CallbackInfoReturnable<Boolean> ci) {
        GlassSlabs.addAirbrushRecipes();
    }
}
