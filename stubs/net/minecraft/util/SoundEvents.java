// Stand-in for Minecraft 1.16.5 (host): vanilla sounds.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187646_bt = new SoundEvent(new ResourceLocation("item.bucket.empty_lava"));
}
