/*
 * Follows the tracked skill list through its config file. It covers reads before the config loads,
 * a load from a prepared file, toggling up to the limit of three with a save after each change,
 * and rebuilding from an edited file. The tests share the list and the file, so their order is
 * fixed and the first must run before any load.
 */
package com.mitaro.patcher.client.tracking;

import static com.mitaro.patcher.client.tracking.TrackedSkill.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TrackedSkillsTest {
    @TempDir static Path dir;

    private static ModConfig config(Object spec) {
        // Finds the odysseytweaks config whose spec is this very object, compared by identity.
        return ModLoadingContext.get().getConfigs("odysseytweaks").stream().filter(c -> c.getSpec() == spec).findFirst().get();
    }

    private static Path file() {
        return config(TrackingConfig.SPEC).getConfigData().getNioPath();
    }

    private static List<String> saved() throws Exception {
        // Reads the list back from the file as written, so assertions on it check the save, not
        // the list in memory.
        return new TomlParser().parse(new String(Files.readAllBytes(file()), "UTF-8")).get("skillTracking.trackedSkills");
    }

    @Test
    @Order(1)
    void beforeTheConfigLoadsReadsFallBackAndTheLoadRebuildsTheList() throws Exception {
        assertTrue(TrackedSkills.panelEnabled());
        TrackedSkills.reload();
        assertEquals(Collections.emptyList(), TrackedSkills.get());
        // A change before the load stays in memory; the failed save is only logged.
        assertTrue(TrackedSkills.toggle(ANIMA));
        assertTrue(TrackedSkills.isTracked(ANIMA));

        Files.createDirectories(dir.resolve("config"));
        // The file is written before Start.load, so the load reads hunter and foraging, and these
        // replace anima, which was only in memory.
        Files.write(dir.resolve("config/odysseytweaks-client.toml"),
                "[skillTracking]\ntrackedSkills = [\"hunter\", \"foraging\"]\n".getBytes("UTF-8"));
        Start.load(Collections.emptyList(), Dist.CLIENT, dir);
        assertEquals(Arrays.asList(HUNTER, FORAGING), TrackedSkills.get());
    }

    @Test
    @Order(2)
    void upToThreeSkillsToggledAndClearedEachSavedAtOnce() throws Exception {
        TrackedSkills.clear();
        assertTrue(TrackedSkills.toggle(ANIMA));
        assertTrue(TrackedSkills.toggle(LOGGING));
        assertTrue(TrackedSkills.toggle(HUNTER));
        assertEquals(Arrays.asList("anima", "logging", "hunter"), saved());
        // A fourth skill is refused with false and is not added.
        assertFalse(TrackedSkills.toggle(BUTCHERY));
        // Untracking works while full.
        assertTrue(TrackedSkills.toggle(LOGGING));
        assertEquals(Arrays.asList(ANIMA, HUNTER), TrackedSkills.get());
        assertEquals(Arrays.asList("anima", "hunter"), saved());

        TrackedSkills.clear();
        assertEquals(0, TrackedSkills.count());
        assertEquals(Collections.emptyList(), saved());
    }

    @Test
    @Order(3)
    void aReloadRebuildsTheListFromTheFileDroppingBadEntries() throws Exception {
        TrackedSkills.clear();
        // From this list, nonsense is dropped as unknown, " ANIMA" is trimmed and matched
        // regardless of case, and the second hunter is dropped as a duplicate. Runation comes
        // after three skills are already kept, which leaves hunter, anima, logging.
        Files.write(file(), ("[skillTracking]\ntrackedSkills = [\"hunter\", \"nonsense\", \" ANIMA\", \"hunter\", \"logging\", \"runation\"]\n"
                + "showPanel = false\n").getBytes("UTF-8"));
        config(TrackingConfig.SPEC).reload();
        assertEquals(Arrays.asList(HUNTER, ANIMA, LOGGING), TrackedSkills.get());
        // showPanel = false in the same file turns panelEnabled off.
        assertFalse(TrackedSkills.panelEnabled());

        // Another config's reload leaves the list alone.
        TrackingConfig.TRACKED_SKILLS.set(Collections.singletonList("foraging"));
        // Foraging, set in memory above, would appear if this reload rebuilt the list.
        config(com.mitaro.patcher.PatcherConfig.SPEC).reload();
        assertEquals(Arrays.asList(HUNTER, ANIMA, LOGGING), TrackedSkills.get());
    }
}
