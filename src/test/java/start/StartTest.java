/*
 * Loads blue_skies, aoa3 and jei into a JUnit temp directory and checks what Start registered:
 * which doors exist, how many odysseytweaks blocks there are, the glass slab, the knife and its
 * loot modifier, which JEI categories were added, and that both config files were written.
 */
package start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @Test
    void theStartRegistersWhatTheLoadedModsImply(@TempDir Path dir) throws Exception {
        Start.load(Arrays.asList("blue_skies", "aoa3", "jei"), Dist.CLIENT, dir);

        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("odysseytweaks:large_oak_door")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("odysseytweaks:large_crystallized_door")));
        // With this mod set the oak and crystallized doors are present but the glass door is not.
        assertFalse(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("odysseytweaks:large_glass_door")));
        // Counts every block under the odysseytweaks namespace; the expected total is 73.
        assertEquals(18 - 2 + 57, ForgeRegistries.BLOCKS.getKeys().stream().filter(k -> k.func_110624_b().equals("odysseytweaks")).count());
        assertTrue(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation("odysseytweaks:white_bulletproof_glass_slab")));
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("odysseytweaks:sunstone_knife")));
        assertTrue(ForgeRegistries.LOOT_MODIFIER_SERIALIZERS.containsKey(new ResourceLocation("odysseytweaks:glass_cutting")));
        // Categories are compared in key order, and only these three are expected for these mods.
        assertEquals(Arrays.asList("aoa_trades", "aoa_loot", "bucket_filling"),
                Start.jei.categories.keySet().stream().map(ResourceLocation::func_110623_a).collect(Collectors.toList()));
        // Config files are written under config/ inside the given directory.
        assertTrue(Files.exists(dir.resolve("config/odysseytweaks-common.toml")));
        assertTrue(Files.exists(dir.resolve("config/odysseytweaks-client.toml")));
    }
}
