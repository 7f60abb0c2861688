package com.mitaro.patcher.client.tracking;

import com.mitaro.tweaks.OdysseyTweaks;
import com.mitaro.patcher.mixin.aoa.AdventMainGuiAccessor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.tslat.aoa3.client.gui.adventgui.AdventMainGui;

/**
 * Reflection glue into {@code AdventMainGui}: the selected-tab field, the
 * button texture held by each window-theme texture set, and the tab-button
 * class. Nothing is resolved at class load; the first call resolves
 * everything and later calls reuse it. If any of it fails, the Tracking tab
 * is unavailable (a log line explains why) and the on-screen skill panel
 * keeps working.
 */
public final class AoAGuiAccess {
    private static final String GUI = "net.tslat.aoa3.client.gui.adventgui.AdventMainGui";

    private static boolean ready;
    private static boolean failed;
    private static Field selectedTab;
    private static Field menuButtonTexture;
    private static Constructor<?> tabButtonCtor;

    private AoAGuiAccess() {}

    /**
     * Resolves once under the class lock; a failure is remembered so later calls return false at
     * once, without retrying or logging again.
     */
    private static synchronized boolean init() {
        if (ready) return true;
        if (failed) return false;

        try {
            Class<?> tabEnum = Class.forName(GUI + "$ADVENT_WINDOW_TAB");
            Class<?> texturesClass = Class.forName(GUI + "$AdventGuiTextures");
            Class<?> buttonClass = Class.forName(GUI + "$AdventMainGuiTabButton");

            selectedTab = AdventMainGui.class.getDeclaredField("selectedTab");
            selectedTab.setAccessible(true);

            menuButtonTexture = texturesClass.getDeclaredField("menuButtonTexture");
            menuButtonTexture.setAccessible(true);

            // The constructor is looked up by its exact parameter list (x, y, title, tab enum); if
            // that signature changes, init fails and the tab is disabled.
            tabButtonCtor = buttonClass.getDeclaredConstructor(int.class, int.class, ITextComponent.class, tabEnum);
            tabButtonCtor.setAccessible(true);

            ready = true;
            return true;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            failed = true;
            OdysseyTweaks.LOGGER.error("Couldn't hook into the AoA window; the Tracking tab is unavailable. "
                    + "The on-screen skill panel still works.", e);
            return false;
        }
    }

    /** True if the Tracking tab is selected in the AoA window. */
    public static boolean isTrackingSelected() {
        if (!init()) return false;
        try {
            // The field is static, so the target is null; a null value means no AoA tab enum is
            // selected, which this code reads as the Tracking tab being shown.
            return selectedTab.get(null) == null; // no AoA tab selected means the Tracking tab
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /** A new tab button that switches to the Tracking view on click. */
    public static Widget createTrackingTabButton(ITextComponent title) {
        if (!init()) return null;
        try {
            // The enum argument is null so that a click clears the selected AoA tab, and
            // isTrackingSelected then reports the Tracking view.
            return (Widget) tabButtonCtor.newInstance(11, 409, title, null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            OdysseyTweaks.LOGGER.error("Couldn't create the Tracking tab button.", e);
            return null;
        }
    }

    /** The current window theme's tab-button texture, or null. */
    public static ResourceLocation themeButtonTexture() {
        if (!init()) return null;
        try {
            List<?> themes = AdventMainGuiAccessor.odyssey$getTextures();
            if (themes == null || themes.isEmpty()) return null;
            int index = AdventMainGuiAccessor.odyssey$getTextureIndex();
            // An out-of-range theme index falls back to the first theme instead of throwing.
            if (index < 0 || index >= themes.size()) index = 0;
            return (ResourceLocation) menuButtonTexture.get(themes.get(index));
        } catch (IllegalAccessException | RuntimeException e) {
            return null;
        }
    }

    public static int tabRootX() {
        return AdventMainGuiAccessor.odyssey$getTabRootX();
    }

    public static int tabRootY() {
        return AdventMainGuiAccessor.odyssey$getTabRootY();
    }
}
