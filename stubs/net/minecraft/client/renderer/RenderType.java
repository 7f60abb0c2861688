// Stand-in for Minecraft 1.16.5 (host): render layers, by name.
package net.minecraft.client.renderer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/**
 * Each layer is only a name; vanilla render types also carry vertex format, draw mode and render
 * state.
 */
public class RenderType {
    private static final RenderType SOLID = new RenderType("solid"), CUTOUT_MIPPED = new RenderType("cutout_mipped"),
            CUTOUT = new RenderType("cutout"), TRANSLUCENT = new RenderType("translucent"), TRIPWIRE = new RenderType("tripwire");
    private static final List<RenderType> BLOCK_LAYERS = Arrays.asList(SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT, TRIPWIRE);
    private static final Map<ResourceLocation, RenderType> ENTITY_TRANSLUCENT_CULL = new HashMap<>();
    private final String name;

    private RenderType(String name) { this.name = name; }

    public static RenderType func_228639_c_() { return SOLID; }
    public static RenderType func_228643_e_() { return CUTOUT; }
    public static RenderType func_228645_f_() { return TRANSLUCENT; }
    public static List<RenderType> func_228661_n_() { return BLOCK_LAYERS; }

    public static synchronized RenderType func_228644_e_(ResourceLocation texture) {
        return ENTITY_TRANSLUCENT_CULL.computeIfAbsent(texture, t -> new RenderType("entity_translucent_cull[" + t + "]"));
    }

    @Override public String toString() { return name; }
}
