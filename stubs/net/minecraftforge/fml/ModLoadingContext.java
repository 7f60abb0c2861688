// Stand-in for Forge 36 (host): the loading mod's context, keeping the configs each mod registers.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<String, List<ModConfig>> configs = new LinkedHashMap<>();
    private String activeNamespace = "minecraft";

    public static ModLoadingContext get() { return INSTANCE; }

    public void setActiveNamespace(String modId) { activeNamespace = modId; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        ModConfig config = new ModConfig(type, spec, activeNamespace);
        List<ModConfig> list = configs.computeIfAbsent(activeNamespace, k -> new ArrayList<>());
        // A config with the same file name replaces the old one here, whereas Forge throws on such
        // a conflict.
        list.removeIf(c -> c.getFileName().equals(config.getFileName()));
        list.add(config);
    }

    public List<ModConfig> getConfigs(String modId) { return Collections.unmodifiableList(configs.getOrDefault(modId, Collections.emptyList())); }
}
