package com.mitaro.patcher.client.tracking;

import com.mitaro.tweaks.OdysseyTweaks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.tslat.aoa3.client.gui.adventgui.AdventGuiTabPlayer;
import net.tslat.aoa3.util.player.PlayerUtil;

/**
 * The tracked-skill set — the one list shared by the Tracking tab in the AoA
 * window, the on-screen panel and the config value that persists across
 * restarts. Mutations always persist immediately.
 */
public final class TrackedSkills {
    /** How many skills can be tracked at once. */
    public static final int MAX = 3;
    /** Level at which a skill counts as maxed. */
    public static final int MAX_LEVEL = 1000;

    private static final List<TrackedSkill> TRACKED = new ArrayList<>();

    private TrackedSkills() {}

    public static synchronized List<TrackedSkill> get() {
        // Returns a snapshot copy, so callers can iterate it while another thread toggles.
        return Collections.unmodifiableList(new ArrayList<>(TRACKED));
    }

    public static synchronized boolean isTracked(TrackedSkill skill) {
        return TRACKED.contains(skill);
    }

    public static synchronized int count() {
        return TRACKED.size();
    }

    public static synchronized boolean isFull() {
        return TRACKED.size() >= MAX;
    }

    /**
     * Starts or stops tracking a skill.
     *
     * @return {@code false} if the list was full and the skill could not be
     *         added, otherwise {@code true}
     */
    public static synchronized boolean toggle(TrackedSkill skill) {
        // Removing an already-tracked skill always succeeds even when the list is full.
        if (TRACKED.remove(skill)) {
            save();
            return true;
        }
        if (TRACKED.size() >= MAX) return false;

        TRACKED.add(skill);
        save();
        return true;
    }

    public static synchronized void clear() {
        if (TRACKED.isEmpty()) return;

        TRACKED.clear();
        save();
    }

    /** Re-reads the persisted value (startup and config reloads). */
    public static synchronized void reload() {
        TRACKED.clear();
        try {
            for (String name : TrackingConfig.TRACKED_SKILLS.get()) {
                TrackedSkill skill = TrackedSkill.byName(name);
                // Unknown names, duplicates and entries past MAX in the stored list are dropped
                // silently, and list order is kept.
                if (skill != null && !TRACKED.contains(skill) && TRACKED.size() < MAX)
                    TRACKED.add(skill);
            }
        } catch (IllegalStateException ignored) {
            // Config not loaded yet.
        }
    }

    /**
     * Called only while holding the class lock, from the synchronized mutators.
     */
    private static void save() {
        List<String> names = new ArrayList<>();
        for (TrackedSkill skill : TRACKED)
            names.add(skill.name().toLowerCase(Locale.ROOT));
        try {
            TrackingConfig.TRACKED_SKILLS.set(names);
            TrackingConfig.SPEC.save();
        } catch (RuntimeException e) {
            OdysseyTweaks.LOGGER.warn("Couldn't save tracked skills: {}", e.toString());
        }
    }

    /** Whether the on-screen panel is shown. */
    public static boolean panelEnabled() {
        try {
            return TrackingConfig.SHOW_PANEL.get();
        } catch (IllegalStateException e) {
            return true; // default until the config is loaded
        }
    }

    /** Current level of the skill, as AoA's player tab reports it. */
    public static int level(TrackedSkill ts) {
        return AdventGuiTabPlayer.getSkillLevel(ts.skill);
    }

    public static float xp(TrackedSkill ts) {
        return AdventGuiTabPlayer.getSkillXp(ts.skill);
    }

    /** XP needed to reach the next level; 0 for a maxed skill. */
    public static float xpNeeded(int level) {
        // Levels at or above MAX_LEVEL need 0, which every caller treats as maxed.
        return level >= MAX_LEVEL ? 0 : PlayerUtil.getXpRequiredForNextLevel(level);
    }

    /** Progress toward the next level in 0..1 (maxed skills read as full). */
    public static float progress(TrackedSkill ts) {
        float needed = xpNeeded(level(ts));
        if (needed <= 0) return 1f;
        float ratio = xp(ts) / needed;
        // Clamped so that stale or overflowing XP cannot push the bar outside 0..1.
        return ratio < 0 ? 0f : ratio > 1 ? 1f : ratio;
    }
}
