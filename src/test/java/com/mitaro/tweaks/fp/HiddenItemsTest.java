/*
 * Checks that HiddenItems, run during mod loading, removes the creative tab from listed futurepack
 * items that exist and keeps them out of JEI's ingredient list. An unlisted item keeps its tab and
 * stays visible. The items are registered before Start.load, so they exist when the list is
 * processed.
 */
package com.mitaro.tweaks.fp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.constants.VanillaTypes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class HiddenItemsTest {
    private static Item item(String path) {
        Item i = new Item(new Item.Properties().func_200916_a(ItemGroup.field_78040_i)).setRegistryName("futurepack", path);
        ForgeRegistries.ITEMS.register(i);
        return i;
    }

    @Test
    void listedItemsLoseTheirTabAndLeaveJei(@TempDir Path dir) throws Exception {
        // Two of the four listed ids exist; the other two are skipped.
        Item helmet = item("mindcontrol_mining_helmet"), core = item("plasma_core_t1"), kept = item("plasma_core_t2");
        Start.load(Arrays.asList("futurepack", "jei"), Dist.CLIENT, dir);

        // items() returns only the listed ids that were found, in this order.
        assertEquals(Arrays.asList(helmet, core), HiddenItems.items());
        assertNull(helmet.func_77640_w());
        assertNull(core.func_77640_w());
        assertEquals(ItemGroup.field_78040_i, kept.func_77640_w());
        // Only futurepack stacks are kept, so vanilla ingredients don't affect the comparison with
        // kept.
        List<Item> shown = Start.jei.ingredients.get(VanillaTypes.ITEM).stream()
                .map(s -> ((ItemStack) s).func_77973_b()).filter(i -> i.getRegistryName().func_110624_b().equals("futurepack"))
                .collect(Collectors.toList());
        assertEquals(Arrays.asList(kept), shown);
    }
}
