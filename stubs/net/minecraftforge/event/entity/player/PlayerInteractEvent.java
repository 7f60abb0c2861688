// Stand-in for Forge 36 (host): game events.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Forge's RightClickBlock also carries the clicked face and separate use-block and use-item
 * results; this stub keeps only the hit vector.
 */
public class PlayerInteractEvent extends EntityEvent {
    private final Hand hand;
    private final BlockPos pos;
    private ActionResultType cancellationResult = ActionResultType.PASS;

    PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos) { super(player); this.hand = hand; this.pos = pos; }

    public PlayerEntity getPlayer() { return (PlayerEntity) getEntity(); }
    public ItemStack getItemStack() { return getPlayer().func_184586_b(hand); }
    public BlockPos getPos() { return pos; }
    public World getWorld() { return getPlayer().func_130014_f_(); }
    public ActionResultType getCancellationResult() { return cancellationResult; }
    public void setCancellationResult(ActionResultType result) { cancellationResult = result; }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        private final BlockRayTraceResult hitVec;

        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, BlockRayTraceResult hitVec) { super(player, hand, pos); this.hitVec = hitVec; }

        public BlockRayTraceResult getHitVec() { return hitVec; }
    }
}
