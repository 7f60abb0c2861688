package com.mitaro.patcher.mixin.vanilla;

import com.mitaro.tweaks.glass.GlassCulling;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets {@link GlassCulling} decide vanilla's side culling for glass slabs, their source blocks and
 * Double Slabs slabs made of them.
 */
@Mixin(value = Block.class, remap = false)
public abstract class BlockMixin {

    /**
     * A null answer leaves the decision to vanilla; any other becomes the return value.
     */
    @Inject(method = "func_176225_a", at = @At("HEAD"), cancellable = true)
    private static void odyssey$glassCulling(BlockState state, IBlockReader world, BlockPos pos, Direction side,
                                             CallbackInfoReturnable<Boolean> ci) {
        // At HEAD, a non-null answer skips vanilla's whole method body. The method is static, so
        // the handler is static too.
        Boolean draw = GlassCulling.shouldDrawSide(state, world, pos, side);
        // Null leaves blocks that GlassCulling does not handle to vanilla.
        if (draw != null) {
            ci.setReturnValue(draw);
        }
    }
}
