package com.mitaro.patcher.mixin.treechop;

import com.mitaro.patcher.PatcherConfig;

import ht.treechop.common.util.ChopUtil;

import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Demotes the {@code warn} calls in TreeChop's {@code getTreeBlocks} and {@code getTreeLeaves} to {@code debug}
 * level when {@link PatcherConfig#SILENCE_TREECHOP_WARNINGS} is on or the config can't be read.
 */
@Mixin(value = ChopUtil.class, remap = false)
public abstract class ChopUtilLogMixin {

    @Redirect(method = {
            "getTreeBlocks(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Ljava/util/function/Predicate;Ljava/util/concurrent/atomic/AtomicBoolean;)Ljava/util/Set;",
            "getTreeLeaves(Lnet/minecraft/world/World;Ljava/util/Collection;)Ljava/util/List;"
    }, at = @At(value = "INVOKE", target = "Lorg/apache/logging/log4j/Logger;warn(Ljava/lang/String;)V"))
    private static void odyssey$quietWarn(Logger logger, String message) {
        // A config read that throws, such as before the config is loaded, counts as silenced.
        boolean silence;
        try {
            silence = PatcherConfig.SILENCE_TREECHOP_WARNINGS.get();
        } catch (Exception e) {
            silence = true;
        }
        if (silence) {
            logger.debug(message);
        } else {
            logger.warn(message);
        }
    }
}
