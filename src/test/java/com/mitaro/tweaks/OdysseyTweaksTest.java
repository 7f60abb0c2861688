/*
 * Constructing OdysseyTweaks registers the common PatcherConfig and then the client
 * TrackingConfig. Loading the client config sets TrackedSkills to the listed skills, in file
 * order.
 */
package com.mitaro.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mitaro.patcher.PatcherConfig;
import com.mitaro.patcher.client.tracking.TrackedSkill;
import com.mitaro.patcher.client.tracking.TrackedSkills;
import com.mitaro.patcher.client.tracking.TrackingConfig;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OdysseyTweaksTest {
    @Test
    void constructingTheModRegistersItsConfigsAndTrackingListeners(@TempDir Path dir) throws Exception {
        // Setting the namespace first files the constructor's configs under MODID, which is where
        // getConfigs reads them back.
        ModLoadingContext.get().setActiveNamespace(OdysseyTweaks.MODID);
        new OdysseyTweaks();

        List<ModConfig> configs = ModLoadingContext.get().getConfigs(OdysseyTweaks.MODID);
        assertEquals(Arrays.asList(PatcherConfig.SPEC, TrackingConfig.SPEC),
                configs.stream().map(ModConfig::getSpec).collect(Collectors.toList()));

        // Loading the client config fires ModConfig.Loading on the mod bus, which the tracking listener answers.
        Files.write(dir.resolve("odysseytweaks-client.toml"),
                "[skillTracking]\ntrackedSkills = [\"logging\", \"anima\"]\n".getBytes("UTF-8"));
        // Index 1 is the tracking config, given the order asserted above. It is loaded from the
        // directory holding the file just written.
        configs.get(1).load(dir);
        assertEquals(Arrays.asList(TrackedSkill.byName("logging"), TrackedSkill.byName("anima")), TrackedSkills.get());
    }
}
