// Stand-in for Forge 36 (host): the player crafting on this thread.
package net.minecraftforge.common;

import net.minecraft.entity.player.PlayerEntity;

public class ForgeHooks {
    private static final ThreadLocal<PlayerEntity> CRAFTING_PLAYER = new ThreadLocal<>();

    public static void setCraftingPlayer(PlayerEntity player) { CRAFTING_PLAYER.set(player); }

    public static PlayerEntity getCraftingPlayer() { return CRAFTING_PLAYER.get(); }
}
