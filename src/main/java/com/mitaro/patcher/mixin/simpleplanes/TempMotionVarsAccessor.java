/*
 * Gives read and write access to two private speed fields of the plane's TempMotionVars; Mixin
 * generates each method, bound to the field its annotation names.
 */
package com.mitaro.patcher.mixin.simpleplanes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the speed limits inside the plane's {@code TempMotionVars}. */
@Mixin(targets = "xyz.przemyk.simpleplanes.entities.PlaneEntity$TempMotionVars", remap = false)
public interface TempMotionVarsAccessor {
    @Accessor("maxSpeed")
    double odyssey$getMaxSpeed();

    /**
     * Writes the field directly, with no bounds check here.
     */
    @Accessor("maxSpeed")
    void odyssey$setMaxSpeed(double maxSpeed);

    @Accessor("maxPushSpeed")
    double odyssey$getMaxPushSpeed();

    @Accessor("maxPushSpeed")
    void odyssey$setMaxPushSpeed(double maxPushSpeed);
}
