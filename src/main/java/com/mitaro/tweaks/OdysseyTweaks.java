/*
 * Mod entry point that wires listeners and configs in stages. The constructor registers the common
 * config and the balance listener, adds the treechop drop listener when treechop is loaded, and on
 * the client registers a client config and hands tracking the mod event bus. Later mod-bus
 * lifecycle handlers take over from there. Client setup queues large door setup, and inter-mod
 * enqueue offers The One Probe a treechop provider. Load complete registers the torchmaster and
 * firefly listeners and the Blue Skies JER entries when their mods are present, and swaps in the
 * Lightwell renderer on the client.
 */
package com.mitaro.tweaks;

import com.mitaro.patcher.BalanceEvents;
import com.mitaro.patcher.PatcherConfig;
import com.mitaro.patcher.client.tracking.TrackingClient;
import com.mitaro.patcher.client.tracking.TrackingConfig;
import com.mitaro.patcher.treechop.TreeChopDrops;
import com.mitaro.patcher.treechop.TreeChopTopCompat;
import com.mitaro.tweaks.client.LargeDoorClient;
import com.mitaro.tweaks.client.LightwellRenderFix;
import com.mitaro.tweaks.jer.BlueSkiesJer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(OdysseyTweaks.MODID)
@Mod.EventBusSubscriber(modid = OdysseyTweaks.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class OdysseyTweaks {
    public static final String MODID = "odysseytweaks";
    public static final Logger LOGGER = LogManager.getLogger("Odyssey Tweaks");

    public OdysseyTweaks() {
        // Registered during construction so Forge creates and loads this mod's common config file
        // from PatcherConfig.SPEC.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PatcherConfig.SPEC);
        // only registered when treechop is loaded, since the listener refers to it
        if (ModList.get().isLoaded("treechop")) {
            MinecraftForge.EVENT_BUS.register(TreeChopDrops.class);
        }
        // Unlike the mod-gated listeners in this class, BalanceEvents always goes on the game bus.
        MinecraftForge.EVENT_BUS.register(BalanceEvents.class);
        // client-only config and tracking setup
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, TrackingConfig.SPEC);
            // TrackingClient receives this mod's mod event bus, not the game bus.
            TrackingClient.init(FMLJavaModLoadingContext.get().getModEventBus());
        }
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the door setup on the main thread after the client setup event
        // finishes, because handlers for that event may run off the main thread.
        event.enqueueWork(LargeDoorClient::setup);
    }

    @SubscribeEvent
    public static void onInterModEnqueue(InterModEnqueueEvent event) {
        if (ModList.get().isLoaded("theoneprobe") && ModList.get().isLoaded("treechop")) {
            // The One Probe gets a supplier, so the treechop provider is only built when that mod
            // processes the message.
            InterModComms.sendTo("theoneprobe", "getTheOneProbe", () -> new TreeChopTopCompat());
        }
    }

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {
        // These game-bus listeners are added at load complete, after every mod has been
        // constructed.
        if (ModList.get().isLoaded("torchmaster")) {
            MinecraftForge.EVENT_BUS.register(TorchmasterSpawnFix.class);
        }
        if (ModList.get().isLoaded("blue_skies")) {
            MinecraftForge.EVENT_BUS.register(FireflyFix.class);
        }
        // JER entries need both mods, while Blue Skies alone only gets the firefly fix.
        if (ModList.get().isLoaded("jeresources") && ModList.get().isLoaded("blue_skies")) {
            BlueSkiesJer.register();
        }
        // swap in the Lightwell renderer on the client; failures are logged and
        // the original renderer stays
        if (ModList.get().isLoaded("astralsorcery")) {
            // The work is queued to the main thread, and DistExecutor runs the inner lambda only
            // on the physical client, so the client renderer class is not touched on a dedicated
            // server.
            event.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                    Dist.CLIENT,
                    () -> () -> {
                        try {
                            LightwellRenderFix.register();
                            LOGGER.info("Lightwell shader-safe renderer active");
                        } catch (Throwable t) {
                            // Catching Throwable also covers linkage errors from the renderer
                            // swap, so load completion goes on.
                            LOGGER.error("Could not replace Lightwell renderer", t);
                        }
                    }));
        }
    }
}
