/*
 * Replaces getItemTimeBased with a version that returns null for a null or empty list instead of
 * indexing into it.
 */
package com.mitaro.patcher.mixin.futurepack;

import futurepack.depend.api.helper.HelperComponent;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = HelperComponent.class, remap = false)
public abstract class HelperComponentMixin {

    @Overwrite
    public static <T> T getItemTimeBased(int factor, List<T> list) {
        if (list == null || list.isEmpty()) return null;
        // Example: factor 1000, three items, time 7,500 ms gives 7 % 3 = 1. The chosen item cycles
        // once per second, and factor must be non-zero.
        return list.get((int) (System.currentTimeMillis() / factor % list.size()));
    }
}
