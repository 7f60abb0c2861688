/*
 * Defines the Forge config spec for skill tracking, a "skillTracking" section that holds the
 * tracked-skill list and the panel switch. The fields are built once in the static block, and SPEC
 * is finished only after the section is popped. TrackedSkills reads and writes these values and
 * catches the IllegalStateException that a read throws before the config has loaded.
 */
package com.mitaro.patcher.client.tracking;

import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Persisted tracked skills and panel state for the skill-tracking additions.
 */
public final class TrackingConfig {
    public static final ForgeConfigSpec SPEC;

    /** The chosen skills (up to {@link TrackedSkills#MAX}), in panel order. */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> TRACKED_SKILLS;

    /** Master switch for the on-screen panel. */
    public static final ForgeConfigSpec.BooleanValue SHOW_PANEL;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.comment("AoA skill tracking: the Tracking tab in the AoA window (Delete key) and the on-screen skill panel.")
                .push("skillTracking");

        // The validator accepts only strings that TrackedSkill.byName resolves, ignoring case and
        // surrounding spaces, so " Anima " passes. It doesn't limit the count or remove
        // duplicates; TrackedSkills.reload does that.
        TRACKED_SKILLS = builder
                .comment("Skills shown on the on-screen panel, up to 3. Set from the Tracking tab.",
                         "Allowed: anima, butchery, creation, expedition, foraging, hauling, "
                                 + "hunter, infusion, innervation, logging, runation.")
                .defineList("trackedSkills", Collections.<String>emptyList(),
                        o -> o instanceof String && TrackedSkill.byName((String) o) != null);
        SHOW_PANEL = builder
                .comment("Show the skill panel on screen. Your chosen skills are kept while it is off.")
                .define("showPanel", true);

        builder.pop();
        // TrackingClient compares this instance by identity to pick out this config's load and
        // reload events.
        SPEC = builder.build();
    }

    private TrackingConfig() {}
}
