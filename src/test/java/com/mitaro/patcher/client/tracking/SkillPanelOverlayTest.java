/*
 * Draws the skill tracking panel through the overlay event and checks the recorded draw calls: the
 * panel's size, position and text, and the conditions that hide it. A client load in a temporary
 * folder registers the listeners. One world, player and set of skill data are shared by every
 * test, so each test starts by resetting the tracked list.
 */
package com.mitaro.patcher.client.tracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.common.MinecraftForge;
import net.tslat.aoa3.client.gui.adventgui.AdventGuiTabPlayer;
import net.tslat.aoa3.util.constant.Skills;
import net.tslat.aoa3.util.player.PlayerUtil;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class SkillPanelOverlayTest {
    private static final Minecraft MC = Minecraft.func_71410_x();

    @BeforeAll
    static void load(@TempDir Path dir) throws Exception {
        Start.load(Collections.emptyList(), Dist.CLIENT, dir);
        MC.field_71441_e = new ClientWorld();
        MC.field_71439_g = new PlayerEntity(MC.field_71441_e);
        // Anima is at level 5 with 10.7 xp and logging is at level 1000 with none; the first test
        // reads these values back as text.
        AdventGuiTabPlayer.setSkillData(Skills.ANIMA, 5, 10.7f);
        AdventGuiTabPlayer.setSkillData(Skills.LOGGING, 1000, 0f);
    }

    private static List<String> draw(ElementType type) {
        MainWindow window = MC.func_228018_at_();
        // The window's record is cleared before each post, so the list returned holds only this
        // frame's calls. It is the window's own list, so the next draw empties it.
        window.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(new MatrixStack(), window, type));
        return window.drawn;
    }

    @Test
    void thePanelShowsEachTrackedSkillCentredOnTheRightEdge() {
        TrackedSkills.clear();
        TrackedSkills.toggle(TrackedSkill.ANIMA);
        TrackedSkills.toggle(TrackedSkill.LOGGING);
        List<String> drawn = draw(ElementType.ALL);

        // 427x240 window, 132 wide, 2 skills: 13 + 5 + 42 + 4 + 42 + 5 = 111 high, so x = 291, y = 64.
        assertEquals("fill 290 63 424 176 #FF2E4756", drawn.get(0));
        assertTrue(drawn.contains("bind aoa3:textures/gui/maingui/skills.png"));
        String anima = I18n.func_135052_a(TrackedSkill.ANIMA.langKey).toUpperCase(Locale.ROOT);
        // The skill name is drawn in upper case with a shadow at 309, 82, which is 18 across and
        // 18 down from the panel corner at 291, 64.
        assertTrue(drawn.contains("text shadow 309.0 82.0 #FFFFAA00 \"" + anima + "\""), drawn.toString());
        // The xp of 10.7 shows as 10, the required xp is rounded up, and the percentage is 10.7
        // over that rounded value.
        int needed = (int) Math.ceil(PlayerUtil.getXpRequiredForNextLevel(5));
        String text = String.join("\n", drawn);
        assertTrue(text.contains("\"Lv 5\"") && text.contains("\"10\"") && text.contains("\" / \"")
                && text.contains("\"" + needed + "\"") && text.contains(String.format(Locale.ROOT, "\"%.2f%%\"", 10.7f / needed * 100f)), text);
        // Level 1000 shows MAX and a full bar.
        assertTrue(text.contains("\"Lv 1000\"") && text.contains("\"MAX\"") && text.contains("\"100.00%\""), text);
    }

    @Test
    void thePanelMovesToTheBottomWhileTheSidebarShowsAndKeepsItsMargin() {
        TrackedSkills.clear();
        TrackedSkills.toggle(TrackedSkill.ANIMA);
        // An objective in slot 1 moves the panel to the bottom; the finally below takes it out so
        // other tests see an empty slot.
        MC.field_71441_e.func_96441_U().func_96530_a(1, new ScoreObjective("sidebar"));
        try {
            // One skill: 13 + 5 + 42 + 5 = 65 high; bottom at 240 - 4.
            assertEquals("fill 290 170 424 237 #FF2E4756", draw(ElementType.ALL).get(0));
            MainWindow window = MC.field_195558_d;
            // In a 60 high window the bottom-anchored y would be 60 - 4 - 65 = -9, so the panel
            // keeps 4 from the top instead, giving the fill from 3 to 70.
            MC.field_195558_d = new MainWindow(427, 60);
            try {
                assertEquals("fill 290 3 424 70 #FF2E4756", draw(ElementType.ALL).get(0));
            } finally {
                MC.field_195558_d = window;
            }
        } finally {
            MC.field_71441_e.func_96441_U().func_96530_a(1, null);
        }
    }

    @Test
    void thePanelStaysHiddenUnlessEveryConditionHolds() {
        TrackedSkills.clear();
        TrackedSkills.toggle(TrackedSkill.ANIMA);
        // Only the ALL element draws the panel.
        assertTrue(draw(ElementType.HOTBAR).isEmpty());

        PlayerEntity player = MC.field_71439_g;
        // Each condition below is broken on its own and restored before the next, so each empty
        // list is caused by that one condition alone.
        MC.field_71439_g = null;
        assertTrue(draw(ElementType.ALL).isEmpty());
        MC.field_71439_g = player;
        ClientWorld world = MC.field_71441_e;
        MC.field_71441_e = null;
        assertTrue(draw(ElementType.ALL).isEmpty());
        MC.field_71441_e = world;
        MC.field_71474_y.field_74319_N = true;
        assertTrue(draw(ElementType.ALL).isEmpty());
        MC.field_71474_y.field_74319_N = false;
        MC.field_71474_y.field_74330_P = true;
        assertTrue(draw(ElementType.ALL).isEmpty());
        MC.field_71474_y.field_74330_P = false;
        TrackingConfig.SHOW_PANEL.set(false);
        assertTrue(draw(ElementType.ALL).isEmpty());
        TrackingConfig.SHOW_PANEL.set(true);

        TrackedSkills.clear();
        assertTrue(draw(ElementType.ALL).isEmpty());
        TrackedSkills.toggle(TrackedSkill.ANIMA);
        // Tracking one skill again brings the panel back, which shows that the restored state
        // draws.
        assertFalse(draw(ElementType.ALL).isEmpty());
    }
}
