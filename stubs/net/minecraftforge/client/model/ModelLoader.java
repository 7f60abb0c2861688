// Stand-in for Forge 36 (host): the model loader; bakes a model only where its JSON is on the classpath.
package net.minecraftforge.client.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelRotation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

public class ModelLoader {
    private static final Set<ResourceLocation> SPECIAL_MODELS = new LinkedHashSet<>();

    public static class BakedModel implements IBakedModel {
        private final ResourceLocation location;
        private final ModelRotation rotation;
        private final TextureAtlasSprite particle;

        BakedModel(ResourceLocation location, ModelRotation rotation, TextureAtlasSprite particle) {
            this.location = location; this.rotation = rotation; this.particle = particle;
        }

        public ResourceLocation getLocation() { return location; }
        public ModelRotation getRotation() { return rotation; }
        @Override public TextureAtlasSprite func_177554_e() { return particle; }
    }

    public static void addSpecialModel(ResourceLocation location) { SPECIAL_MODELS.add(location); }

    public static Set<ResourceLocation> getSpecialModels() { return SPECIAL_MODELS; }

    /**
     * Each call makes a new sprite spanning UV 0 to 1 instead of looking it up in the texture
     * atlas.
     */
    public static Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter() { return name -> new TextureAtlasSprite(name, 0, 1, 0, 1); }

    /**
     * Reads the JSON straight from the classpath and resolves only the particle texture, following
     * at most eight # references, with no parent models; a missing file gives null rather than a
     * baked missing model.
     */
    public IBakedModel getBakedModel(ResourceLocation location, ModelRotation rotation, Function<ResourceLocation, TextureAtlasSprite> textureGetter) {
        String path = "assets/" + location.func_110624_b() + "/models/" + location.func_110623_a() + ".json";
        InputStream in = ModelLoader.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return null;
        JsonObject json;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            json = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        JsonObject textures = json.has("textures") ? json.getAsJsonObject("textures") : new JsonObject();
        String particle = "#particle";
        for (int i = 0; i < 8 && particle != null && particle.startsWith("#"); i++) {
            String key = particle.substring(1);
            particle = textures.has(key) ? textures.get(key).getAsString() : null;
        }
        return new BakedModel(location, rotation, particle == null ? null : textureGetter.apply(new ResourceLocation(particle)));
    }
}
