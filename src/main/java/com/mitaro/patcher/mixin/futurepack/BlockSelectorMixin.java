/*
 * Widens a block selector's validity test, held in an anonymous class inside FPBlockSelector.
 * Positions that ShipSlabCompat.doubleSlabsMatches accepts count as valid. The check runs before
 * the original body: a match returns true at once, otherwise the original test runs unchanged.
 */
package com.mitaro.patcher.mixin.futurepack;

import com.mitaro.tweaks.fp.ShipSlabCompat;

import futurepack.api.ParentCoords;

import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "futurepack.common.FPBlockSelector$1", remap = false)
public abstract class BlockSelectorMixin {

    @Inject(method = "isValidBlock(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;"
            + "Lnet/minecraft/block/material/Material;ZLfuturepack/api/ParentCoords;)Z",
            at = @At("HEAD"), cancellable = true)
    private void odyssey$doubleSlabs(World world, BlockPos pos, Material material, boolean isSelector,
                                     ParentCoords coords, CallbackInfoReturnable<Boolean> ci) {
        // isSelector and coords play no part in this shortcut; only world, pos and material decide
        // it.
        if (ShipSlabCompat.doubleSlabsMatches(world, pos, material)) {
            ci.setReturnValue(true);
        }
    }
}
