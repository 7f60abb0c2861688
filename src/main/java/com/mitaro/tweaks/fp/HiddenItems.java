package com.mitaro.tweaks.fp;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Futurepack items that are hidden from the player: on common setup a private field of each item
 * is cleared by reflection, and {@link HiddenItemsJei} removes them from JEI.
 */
@Mod.EventBusSubscriber(modid = "odysseytweaks", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class HiddenItems {

    /** Registry ids of the hidden items. */
    public static final String[] IDS = {
            "futurepack:mindcontrol_mining_helmet",
            "futurepack:plasma_core_t1",
            "futurepack:plasma_converter_t1",
            "futurepack:plasma_pipe_t1",
    };

    /**
     * Holds only static members; never instantiated.
     */
    private HiddenItems() {}

    /** Resolved hidden items (ids missing from the registry are skipped). */
    public static List<Item> items() {
        // A fresh list each call, so callers may keep or change it; the registry is looked up
        // again every time.
        List<Item> out = new ArrayList<>();
        for (String id : IDS) {
            Item i = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            // An unknown id can resolve to air rather than null, so both are skipped to keep air
            // out of the list.
            if (i != null && i != Items.field_190931_a) out.add(i);
        }
        return out;
    }

    @SubscribeEvent
    public static void onSetup(FMLCommonSetupEvent event) {
        // Deferred through enqueueWork so the reflective writes run on the main thread, not the
        // parallel setup thread.
        event.enqueueWork(() -> {
            for (Item i : items()) {
                // Clear the item's field_77701_a; any reflection failure is ignored.
                try {
                    // Sets the field to null on each resolved item; a failure for one item does
                    // not stop the rest.
                    ObfuscationReflectionHelper.setPrivateValue(Item.class, i, null, "field_77701_a");
                } catch (Throwable ignored) {
                }
            }
        });
    }
}
