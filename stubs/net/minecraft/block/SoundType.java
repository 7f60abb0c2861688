// Stand-in for Minecraft 1.16.5 (host): block sound sets.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Keeps only the place sound of vanilla's five sounds.
 */
public class SoundType {
    public static final SoundType field_185848_a = new SoundType(new SoundEvent(new ResourceLocation("block.wood.place")));
    public static final SoundType field_185851_d = new SoundType(new SoundEvent(new ResourceLocation("block.stone.place")));

    private final SoundEvent placeSound;

    public SoundType(SoundEvent placeSound) { this.placeSound = placeSound; }

    public SoundEvent func_185841_e() { return placeSound; }
}
