// Stand-in for the Just Enough Resources (JER) mod: biome restriction.
package jeresources.api.restrictions;

import java.util.*;
import net.minecraft.world.biome.Biome;

public class BiomeRestriction {
    public final List<Biome> biomes = new ArrayList<>();

    public BiomeRestriction(Biome biome, Biome... moreBiomes) {
        biomes.add(biome);
        biomes.addAll(Arrays.asList(moreBiomes));
    }
}
