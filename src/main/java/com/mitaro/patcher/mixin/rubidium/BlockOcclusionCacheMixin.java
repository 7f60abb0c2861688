package com.mitaro.patcher.mixin.rubidium;

import com.mitaro.tweaks.glass.GlassCulling;

import me.jellysquid.mods.sodium.client.render.occlusion.BlockOcclusionCache;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Rubidium culls faces in its own cache instead of vanilla's check; the same {@link GlassCulling}
 * answer applies there.
 */
@Mixin(value = BlockOcclusionCache.class, remap = false)
public abstract class BlockOcclusionCacheMixin {

    /**
     * A null answer leaves the decision to Rubidium; any other becomes the return value.
     */
    @Inject(method = "shouldDrawSide", at = @At("HEAD"), cancellable = true)
    private void odyssey$glassCulling(BlockState state, IBlockReader world, BlockPos pos, Direction side,
                                      CallbackInfoReturnable<Boolean> ci) {
        // At HEAD, GlassCulling runs before Rubidium's own cache. A non-null answer skips
        // Rubidium's whole method body.
        Boolean draw = GlassCulling.shouldDrawSide(state, world, pos, side);
        // Null means the state is not one GlassCulling handles.
        if (draw != null) {
            ci.setReturnValue(draw);
        }
    }
}
