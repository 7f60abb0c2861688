package com.mitaro.tweaks;

import java.util.List;
import java.util.Set;

import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.LoadingModList;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/** Compat mixins that only apply when their target mod is present. */
public class OdysseyMixinPlugin implements IMixinConfigPlugin {
    private static final String TREECHOP_MIXINS =
            "com.mitaro.patcher.mixin.treechop.";
    private static final String RUBIDIUM_MIXINS =
            "com.mitaro.patcher.mixin.rubidium.";

    /**
     * Presence is cached per plugin instance. A null value means the check has not run yet.
     */
    private Boolean treeChopPresent;
    private Boolean rubidiumPresent;

    @Override
    public void onLoad(String mixinPackage) {}

    @Override
    public String getRefMapperConfig() { return null; }

    @Override
    public boolean shouldApplyMixin(String targetClass, String mixinClass) {
        // Mixins in the treechop and rubidium packages, and the two below that reach into an
        // optional mod, are applied only when that mod is installed. All other mixins always apply.
        if (mixinClass.startsWith(TREECHOP_MIXINS)) {
            return isTreeChopPresent();
        }
        if (mixinClass.startsWith(RUBIDIUM_MIXINS)) {
            if (rubidiumPresent == null) {
                // The class named here is probed only when the mod list cannot answer.
                rubidiumPresent = isPresent("rubidium",
                        "me/jellysquid/mods/sodium/client/render/occlusion/BlockOcclusionCache.class");
            }
            return rubidiumPresent;
        }
        if (mixinClass.equals("com.mitaro.patcher.mixin.vanilla.EntityMixin")) {
            return isPresent("simpleplanes", "xyz/przemyk/simpleplanes/entities/PlaneEntity.class");
        }
        if (mixinClass.equals("com.mitaro.patcher.mixin.futurepack.BlockSelectorMixin")) {
            return isPresent("doubleslabs", "cjminecraft/doubleslabs/common/blocks/DynamicSlabBlock.class");
        }
        return true;
    }

    /** checked through the mod list, falling back to a class lookup when the
     * mod list is not available */
    private boolean isTreeChopPresent() {
        // If the mod list is null or throws, presence falls back to whether the TreeChop main
        // class exists on the classpath.
        if (treeChopPresent == null) {
            boolean present;
            try {
                LoadingModList modList = FMLLoader.getLoadingModList();
                present = modList != null
                        ? modList.getModFileById("treechop") != null
                        : OdysseyMixinPlugin.class.getClassLoader()
                                .getResource("ht/treechop/TreeChopMod.class") != null;
            } catch (Throwable t) {
                // mod list unavailable: fall back to the class
                present = OdysseyMixinPlugin.class.getClassLoader()
                        .getResource("ht/treechop/TreeChopMod.class") != null;
            }
            treeChopPresent = present;
        }
        return treeChopPresent;
    }

    /** asks the mod list first and falls back to looking up the given class
     * resource when the mod list is missing or unavailable */
    private static boolean isPresent(String modId, String classResource) {
        try {
            LoadingModList modList = FMLLoader.getLoadingModList();
            // A non-null mod list is taken as final, even when the mod is absent from it.
            if (modList != null) return modList.getModFileById(modId) != null;
        } catch (Throwable t) {
            // mod list unavailable: fall through to the class lookup
        }
        // This is reached when the mod list is null or throws while being fetched.
        return OdysseyMixinPlugin.class.getClassLoader().getResource(classResource) != null;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}

    @Override
    public List<String> getMixins() { return null; }

    @Override
    public void preApply(String targetClass, ClassNode targetNode,
                         String mixinClass, IMixinInfo mixinInfo) {}

    @Override
    public void postApply(String targetClass, ClassNode targetNode,
                          String mixinClass, IMixinInfo mixinInfo) {}
}
