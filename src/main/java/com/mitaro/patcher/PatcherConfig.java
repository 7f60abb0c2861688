package com.mitaro.patcher;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common settings for the fixes to other mods.
 */
public final class PatcherConfig {
    public static final ForgeConfigSpec SPEC;

    /** Whether TreeChop's tree-scan warnings are logged at debug level instead of warn. */
    public static final ForgeConfigSpec.BooleanValue SILENCE_TREECHOP_WARNINGS;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Every value below is stored under the treechop section until the pop.
        builder.comment("TreeChop fixes.").push("treechop");

        // The default is true, so the warnings stay quiet unless the file sets false.
        SILENCE_TREECHOP_WARNINGS = builder
                .comment("Log TreeChop's warnings about oversized trees and leaves at debug level instead of warn.")
                .define("silenceWarnings", true);

        // Closes the treechop section. Every push needs its pop before build.
        builder.pop();
        SPEC = builder.build();
    }

    private PatcherConfig() {}
}
