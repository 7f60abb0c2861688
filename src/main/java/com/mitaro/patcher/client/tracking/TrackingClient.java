package com.mitaro.patcher.client.tracking;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Wiring for skill tracking: reloads the tracked list when the config loads
 * or reloads, and registers the on-screen panel.
 */
public final class TrackingClient {
    private TrackingClient() {}

    public static void init(IEventBus modEventBus) {
        // Both loading and reloading rebuild the list from the config value.
        modEventBus.addListener(TrackingClient::onConfigLoad);
        modEventBus.addListener(TrackingClient::onConfigReload);

        // The panel's handlers are static, so the class itself is registered.
        MinecraftForge.EVENT_BUS.register(SkillPanelOverlay.class);
    }

    private static void onConfigLoad(ModConfig.Loading event) {
        // Other configs on the mod bus fire these events too, so only this spec triggers a reload.
        if (event.getConfig().getSpec() == TrackingConfig.SPEC)
            TrackedSkills.reload();
    }

    private static void onConfigReload(ModConfig.Reloading event) {
        if (event.getConfig().getSpec() == TrackingConfig.SPEC)
            TrackedSkills.reload();
    }
}
