/*
 * Registers one large door block per wood type, using the Forge mod event bus, but only when the
 * mod that owns that wood is loaded. Each block is also added to BLOCKS. The item registration
 * handler then creates one LargeDoorItem per entry in BLOCKS with the same registry name. This
 * depends on block registration running before item registration.
 */
package com.mitaro.tweaks.door;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "odysseytweaks", bus = Mod.EventBusSubscriber.Bus.MOD)
public class LargeDoors {
    /**
     * Each row is a wood name followed by the mod id that must be loaded.
     */
    static final String[][] TYPES = new String[][] {
        {"oak", "minecraft"}, {"spruce", "minecraft"}, {"birch", "minecraft"}, {"jungle", "minecraft"}, {"acacia", "minecraft"}, {"dark_oak", "minecraft"}, {"crimson", "minecraft"}, {"warped", "minecraft"},
        {"bluebright", "blue_skies"}, {"starlit", "blue_skies"}, {"frostbright", "blue_skies"}, {"lunar", "blue_skies"}, {"dusk", "blue_skies"}, {"maple", "blue_skies"}, {"cherry", "blue_skies"}, {"crystallized", "blue_skies"},
        {"composite", "futurepack"}, {"glass", "futurepack"}
    };
    /**
     * Filled during block registration and read during item registration.
     */
    public static final List<LargeDoorBlock> BLOCKS = new ArrayList<>();

    @SubscribeEvent
    public static void onBlocks(RegistryEvent.Register<Block> event) {
        for (String[] type : TYPES) {
            if (ModList.get().isLoaded(type[1])) {
                // Wood material, hardness 3, wood sound, and marked not solid so the thin shapes
                // render correctly.
                LargeDoorBlock block = new LargeDoorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)
                    .func_200943_b(3).func_200947_a(SoundType.field_185848_a).func_226896_b_());
                block.setRegistryName("odysseytweaks", "large_" + type[0] + "_door");
                BLOCKS.add(block);
                event.getRegistry().register(block);
            }
        }
    }

    @SubscribeEvent
    public static void onItems(RegistryEvent.Register<Item> event) {
        for (LargeDoorBlock block : BLOCKS) {
            LargeDoorItem item = new LargeDoorItem(block, new Item.Properties().func_200916_a(ItemGroup.field_78028_d));
            // The item reuses the block's registry name so the pair shares one id.
            item.setRegistryName(block.getRegistryName());
            event.getRegistry().register(item);
        }
    }
}
