// Stand-in for Minecraft 1.16.5 + Forge (host): the render layers each block is drawn in (solid unless set).
package net.minecraft.client.renderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

/**
 * Only glass is assigned a layer; vanilla assigns many more blocks, which here fall to solid.
 */
public class RenderTypeLookup {
    private static final Map<Block, Predicate<RenderType>> LAYERS = new ConcurrentHashMap<>();

    static { setRenderLayer(Blocks.field_150359_w, RenderType.func_228643_e_()); }

    public static void setRenderLayer(Block block, RenderType type) { setRenderLayer(block, t -> t == type); }

    public static synchronized void setRenderLayer(Block block, Predicate<RenderType> layers) { LAYERS.put(block, layers); }

    public static boolean canRenderInLayer(BlockState state, RenderType type) {
        Predicate<RenderType> layers = LAYERS.get(state.func_177230_c());
        return layers == null ? type == RenderType.func_228639_c_() : layers.test(type);
    }
}
