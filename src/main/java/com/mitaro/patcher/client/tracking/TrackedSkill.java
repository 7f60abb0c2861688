package com.mitaro.patcher.client.tracking;

import net.tslat.aoa3.util.constant.Skills;

/**
 * The AoA skills that can be tracked, with each skill's icon position on the
 * skill icon sheet.
 */
public enum TrackedSkill {
    /**
     * Row 0 of the sheet; iconU values step in 50px cells.
     */
    ANIMA(Skills.ANIMA, "anima", 50, 0),
    BUTCHERY(Skills.BUTCHERY, "butchery", 150, 0),
    CREATION(Skills.CREATION, "creation", 200, 0),
    EXPEDITION(Skills.EXPEDITION, "expedition", 300, 0),
    FORAGING(Skills.FORAGING, "foraging", 400, 0),

    HAULING(Skills.HAULING, "hauling", 0, 100),
    HUNTER(Skills.HUNTER, "hunter", 50, 100),
    INFUSION(Skills.INFUSION, "infusion", 100, 100),
    INNERVATION(Skills.INNERVATION, "innervation", 150, 100),
    LOGGING(Skills.LOGGING, "logging", 200, 100),
    RUNATION(Skills.RUNATION, "runation", 250, 100);

    public final Skills skill;
    public final String langKey;
    /** Icon cell origin on the sheet for skills below level 100. */
    public final int iconU;
    public final int iconV;

    TrackedSkill(Skills skill, String name, int iconU, int iconV) {
        this.skill = skill;
        // Builds a key such as "skills.anima.name".
        this.langKey = "skills." + name + ".name";
        this.iconU = iconU;
        this.iconV = iconV;
    }

    /** Row of the icon for the given level: the row below from level 100. */
    public int iconV(int level) {
        // For example, HUNTER uses row 100 below level 100 and row 150 from level 100.
        return level >= 100 ? iconV + 50 : iconV;
    }

    /**
     * Case-insensitive and trimmed; returns null for an unknown or null name.
     */
    public static TrackedSkill byName(String name) {
        if (name == null) return null;
        for (TrackedSkill ts : values())
            if (ts.name().equalsIgnoreCase(name.trim())) return ts;
        return null;
    }
}
