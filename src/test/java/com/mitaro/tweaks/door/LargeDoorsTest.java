/*
 * With no optional mod loaded, the odysseytweaks namespace must hold exactly the eight
 * vanilla-wood large doors, with no other large_ block. Each door has an item whose block is the
 * registered block of the same id, and all share one fixed creative tab.
 */
package com.mitaro.tweaks.door;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class LargeDoorsTest {
    @Test
    void withNoOtherModOnlyTheVanillaWoodDoorsAreRegistered(@TempDir Path dir) throws Exception {
        Start.load(Collections.<String>emptyList(), Dist.CLIENT, dir);

        List<String> woods = Arrays.asList("oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "crimson", "warped");
        List<ResourceLocation> ids = woods.stream().map(w -> new ResourceLocation("odysseytweaks", "large_" + w + "_door")).collect(Collectors.toList());
        // Comparing the lists also checks order: the filtered registry keys must come in the same
        // order as woods.
        assertEquals(ids, ForgeRegistries.BLOCKS.getKeys().stream().filter(k -> k.func_110624_b().equals("odysseytweaks") && k.func_110623_a().startsWith("large_")).collect(Collectors.toList()));
        for (ResourceLocation id : ids) {
            Item item = ForgeRegistries.ITEMS.getValue(id);
            assertSame(ForgeRegistries.BLOCKS.getValue(id), ((LargeDoorItem) item).func_179223_d());
            assertSame(ItemGroup.field_78028_d, item.func_77640_w());
        }
    }
}
