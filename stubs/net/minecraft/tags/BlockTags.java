// Stand-in for Minecraft 1.16.5 (host): block tags, each keeping its members.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public final class BlockTags {
    private static final Map<ResourceLocation, Named> TAGS = new LinkedHashMap<>();

    private BlockTags() {}

    private static synchronized Named named(ResourceLocation id) { return TAGS.computeIfAbsent(id, Named::new); }

    public static void bind(ResourceLocation tag, Block... blocks) { named(tag).members.addAll(Arrays.asList(blocks)); }

    public static synchronized Set<ResourceLocation> tagsOf(Block block) {
        Set<ResourceLocation> out = new LinkedHashSet<>();
        for (Named t : TAGS.values()) if (t.members.contains(block)) out.add(t.id);
        return out;
    }

    private static final class Named implements ITag<Block> {
        final ResourceLocation id;
        final Set<Block> members = new LinkedHashSet<>();

        Named(ResourceLocation id) { this.id = id; }

        @Override public List<Block> func_230236_b_() { return new ArrayList<>(members); }
    }
}
