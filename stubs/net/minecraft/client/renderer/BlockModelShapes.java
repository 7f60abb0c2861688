// Stand-in for Minecraft 1.16.5 (host): the baked model of each block state, keyed by its model location.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;

public class BlockModelShapes {
    public final Map<ResourceLocation, IBakedModel> models = new HashMap<>();

    public static ModelResourceLocation func_209554_c(BlockState state) {
        TreeMap<String, String> values = new TreeMap<>();
        for (Property<?> p : state.func_235904_r_()) values.put(p.func_177701_a(), String.valueOf(state.func_177229_b(p)));
        StringJoiner variant = new StringJoiner(",");
        for (Map.Entry<String, String> e : values.entrySet()) variant.add(e.getKey() + "=" + e.getValue());
        return new ModelResourceLocation(state.func_177230_c().getRegistryName(), variant.toString());
    }

    /**
     * A state with no entry gives null here, whereas vanilla falls back to the missing model.
     */
    public IBakedModel func_178125_b(BlockState state) { return models.get(func_209554_c(state)); }

    public TextureAtlasSprite func_178122_a(BlockState state) {
        IBakedModel model = func_178125_b(state);
        return model == null ? null : model.func_177554_e();
    }
}
