/*
 * Tests OdysseyMixinPlugin.shouldApplyMixin, which decides for each mixin class whether it
 * applies, using the mod list or, without one, the mods' classes. The reset after each test clears
 * both the loading mod list and the loaded mods, so no setup leaks into the next test.
 */
package com.mitaro.tweaks;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Supplier;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.LoadingModList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class OdysseyMixinPluginTest {
    private static final String TREECHOP = "com.mitaro.patcher.mixin.treechop.ChopUtilMixin";
    private static final String RUBIDIUM = "com.mitaro.patcher.mixin.rubidium.BlockOcclusionCacheMixin";
    private static final String ENTITY = "com.mitaro.patcher.mixin.vanilla.EntityMixin";
    private static final String SELECTOR = "com.mitaro.patcher.mixin.futurepack.BlockSelectorMixin";
    private static final String OTHER = "com.mitaro.patcher.mixin.simpleplanes.PlaneFuelMixin";

    private static boolean applies(OdysseyMixinPlugin plugin, String mixin) {
        // The target class name is a fixed placeholder, and the answer depends on the mixin name.
        return plugin.shouldApplyMixin("target.Class", mixin);
    }

    @AfterEach
    void reset() {
        FMLLoader.setLoadingModList(null);
        ModList.get().setLoadedMods(Collections.<String>emptyList());
    }

    @Test
    void theLoadingModListDecidesAndEachPluginKeepsItsAnswer() {
        ModList.get().setLoadedMods(Collections.singletonList("treechop"));
        OdysseyMixinPlugin plugin = new OdysseyMixinPlugin();
        assertTrue(applies(plugin, TREECHOP));
        // Rubidium's class is on the classpath here, but a mod list without it is final.
        assertFalse(applies(plugin, RUBIDIUM));
        assertFalse(applies(plugin, ENTITY));
        assertFalse(applies(plugin, SELECTOR));
        // The simpleplanes mixin applies even though simpleplanes is not loaded.
        assertTrue(applies(plugin, OTHER));

        ModList.get().setLoadedMods(Arrays.asList("rubidium", "simpleplanes", "doubleslabs"));
        // The same plugin keeps its treechop and rubidium answers after the loaded mods change,
        // while the entity and selector mixins now apply. A fresh plugin reads the new list for
        // both.
        assertTrue(applies(plugin, TREECHOP));
        assertFalse(applies(plugin, RUBIDIUM));
        assertTrue(applies(plugin, ENTITY));
        assertTrue(applies(plugin, SELECTOR));
        OdysseyMixinPlugin fresh = new OdysseyMixinPlugin();
        assertFalse(applies(fresh, TREECHOP));
        assertTrue(applies(fresh, RUBIDIUM));
    }

    @Test
    void withoutAModListTheModsClassesDecide() {
        // Neither mod counts as loaded: only their classes on the classpath can make the mixins apply.
        for (Supplier<LoadingModList> list : Arrays.<Supplier<LoadingModList>>asList(
                () -> null, () -> { throw new IllegalStateException("not loaded yet"); })) {
            FMLLoader.setLoadingModList(list);
            OdysseyMixinPlugin plugin = new OdysseyMixinPlugin();
            assertTrue(applies(plugin, TREECHOP));
            assertTrue(applies(plugin, RUBIDIUM));
            assertTrue(applies(plugin, ENTITY));
            assertTrue(applies(plugin, SELECTOR));
            assertTrue(applies(plugin, OTHER));
        }
    }
}
