/*
 * Checks the Tracking tab of the AoA window: its button, the grid of skill toggles with a clear
 * button after them, and what clicks on these do to the tracked list. A client load in a temporary
 * folder runs first, and the test that clicks resets the list before it starts.
 */
package com.mitaro.patcher.client.tracking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.tslat.aoa3.client.gui.adventgui.AdventMainGui;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

/**
 * AdventMainGuiMixin is followed through the code: it adds {@link TrackingTab#createTabButton()} to the AoA
 * window and opens a {@link TrackingTab} while {@link AoAGuiAccess#isTrackingSelected()}. The paths that read
 * AdventMainGuiAccessor (tab root, theme texture: rendering and the scaled hit test) need the mixin woven.
 */
class TrackingTabTest {
    @BeforeAll
    static void load(@TempDir Path dir) throws Exception {
        Start.load(Collections.emptyList(), Dist.CLIENT, dir);
    }

    /** The tab as the mixin opens it, with its widgets. */
    private static List<Widget> openTab() {
        // A local subclass is used to read the tab's inherited field_230710_m_ widget list.
        class Tab extends TrackingTab {
            List<Widget> widgets() { return field_230710_m_; }
        }
        Tab tab = new Tab();
        // The positions asserted below come from this call with 372 and 180.
        tab.func_231152_a_(Minecraft.func_71410_x(), 372, 180);
        return tab.widgets();
    }

    @Test
    void theTabButtonSwitchesTheAoAWindowToTheTrackingView() {
        assertFalse(AoAGuiAccess.isTrackingSelected());
        Widget button = TrackingTab.createTabButton();
        assertTrue(button instanceof AdventMainGui.AdventMainGuiTabButton);
        assertEquals("Tracking", button.func_230458_i_().getString());
        // A click one pixel inside the button's top-left corner with button 0 is accepted and
        // leaves the window on the tracking view.
        assertTrue(button.func_231044_a_(button.field_230690_l_ + 1, button.field_230691_m_ + 1, 0));
        assertTrue(AoAGuiAccess.isTrackingSelected());
    }

    @Test
    void theTabLaysOutOneTogglePerSkillFourPerRowThenTheClearButton() {
        List<Widget> widgets = openTab();
        TrackedSkill[] skills = TrackedSkill.values();
        assertEquals(skills.length + 1, widgets.size());
        // The loop runs one index past the last skill to check the clear button, which takes the
        // next slot in the grid.
        for (int i = 0; i <= skills.length; i++) {
            Widget w = widgets.get(i);
            String key = i < skills.length ? skills[i].langKey : "gui.odysseypatcher.tracking.clear";
            assertEquals(key, ((TranslationTextComponent) w.func_230458_i_()).func_150268_i());
            // Slots go four to a row, 185 apart across and 74 apart down, starting at 25, 92, so
            // index 5 is at 210, 166; each has 175 in field_230688_j_.
            assertEquals(Arrays.asList(25 + (i % 4) * 185, 92 + (i / 4) * 74, 175),
                    Arrays.asList(w.field_230690_l_, w.field_230691_m_, w.field_230688_j_), key);
        }
    }

    @Test
    void aToggleClickTracksOrUntracksItsSkillAndClearClearsThem() {
        TrackedSkills.clear();
        List<Widget> widgets = openTab();
        Widget anima = widgets.get(TrackedSkill.ANIMA.ordinal());
        anima.func_230982_a_(0, 0);
        assertEquals(Collections.singletonList(TrackedSkill.ANIMA), TrackedSkills.get());
        // A second click on the same toggle untracks anima.
        anima.func_230982_a_(0, 0);
        assertEquals(0, TrackedSkills.count());

        // Logging is the fourth click and is refused, so the list keeps the first three in click
        // order.
        for (TrackedSkill s : Arrays.asList(TrackedSkill.RUNATION, TrackedSkill.HUNTER, TrackedSkill.ANIMA, TrackedSkill.LOGGING)) {
            widgets.get(s.ordinal()).func_230982_a_(0, 0);
        }
        assertEquals(Arrays.asList(TrackedSkill.RUNATION, TrackedSkill.HUNTER, TrackedSkill.ANIMA), TrackedSkills.get());
        // The last widget is the clear button.
        widgets.get(widgets.size() - 1).func_230982_a_(0, 0);
        assertEquals(0, TrackedSkills.count());
    }
}
