// Stand-in for the Advent of Ascension (AoA) mod: the player tab and the client's copy of the player's skill data.
package net.tslat.aoa3.client.gui.adventgui;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.TranslationTextComponent;
import net.tslat.aoa3.util.constant.Skills;

public class AdventGuiTabPlayer extends Screen {
    private static final Map<Skills, Integer> LEVELS = new EnumMap<>(Skills.class);
    private static final Map<Skills, Float> XP = new EnumMap<>(Skills.class);

    public AdventGuiTabPlayer() { super(new TranslationTextComponent("gui.aoa3.adventGui.player")); }

    public static void setSkillData(Skills skill, int level, float xp) { LEVELS.put(skill, level); XP.put(skill, xp); }

    public static int getSkillLevel(Skills skill) { return LEVELS.getOrDefault(skill, 1); }

    public static float getSkillXp(Skills skill) { return XP.getOrDefault(skill, 0f); }
}
