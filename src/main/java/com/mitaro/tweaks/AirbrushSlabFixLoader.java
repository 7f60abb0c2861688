/*
 * On common setup, registers the static listeners of AirbrushDoubleSlabsFix on the Forge game bus,
 * but only when both futurepack and doubleslabs are loaded.
 */
package com.mitaro.tweaks;

import com.mitaro.tweaks.compat.AirbrushDoubleSlabsFix;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Lifecycle events such as common setup arrive on the mod bus; the fix itself goes onto the
 * separate game bus.
 */
@Mod.EventBusSubscriber(modid = OdysseyTweaks.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class AirbrushSlabFixLoader {
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        if (ModList.get().isLoaded("futurepack") && ModList.get().isLoaded("doubleslabs")) {
            MinecraftForge.EVENT_BUS.register(AirbrushDoubleSlabsFix.class);
        }
    }
}
