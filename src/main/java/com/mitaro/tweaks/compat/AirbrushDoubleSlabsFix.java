package com.mitaro.tweaks.compat;

import cjminecraft.doubleslabs.api.IBlockInfo;
import cjminecraft.doubleslabs.common.blocks.DoubleSlabBlock;
import cjminecraft.doubleslabs.common.blocks.DynamicSlabBlock;
import cjminecraft.doubleslabs.common.blocks.VerticalSlabBlock;

import futurepack.common.item.misc.ItemLackTank;
import futurepack.common.item.tools.ItemAirBrush;
import futurepack.common.recipes.airbrush.AirbrushRegistry;

import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.Property;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Lets the Futurepack Airbrush recolor the individual halves of DoubleSlabs slab blocks.
 * <p>
 * The targeted half is looked up, its block is swapped for the airbrush's colored/uncolored
 * counterpart, and one use of the airbrush's tank item is consumed.
 */
public class AirbrushDoubleSlabsFix
{
	/**
	 * HIGH priority lets this claim the click before the slab or airbrush handles it.
	 */
	@SubscribeEvent(priority = EventPriority.HIGH)
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		// Only care when player right clicks with airbrush while targeting a block
		ItemStack stack = event.getItemStack();
		if(stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemAirBrush))
			return;

		PlayerEntity player = event.getPlayer();
		// Sneaking skips the recolor so the usual sneak-click action still happens.
		if(player == null || player.func_225608_bj_())
			return;

		World world = event.getWorld();
		BlockPos pos = event.getPos();
		BlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();

		if(!(block instanceof DynamicSlabBlock))
			return;

		// The hit vector is absolute; subtracting the block position gives in-block coordinates in
		// 0..1 for the half lookup.
		Vector3d vec = event.getHitVec().func_216347_e();

		// Find the slab half that was hit.
		Optional<IBlockInfo> infoOpt;
		if(block instanceof VerticalSlabBlock)
		{
			infoOpt = VerticalSlabBlock.getHalfState(world, pos, vec.field_72450_a - pos.func_177958_n(), vec.field_72449_c - pos.func_177952_p());
		}
		else if(block instanceof DoubleSlabBlock)
		{
			infoOpt = DoubleSlabBlock.getHalfState(world, pos, vec.field_72448_b - pos.func_177956_o());
		}
		else
		{
			// Other dynamic slab blocks have a single half, so the available one is taken
			// directly.
			infoOpt = DynamicSlabBlock.getAvailable(world, pos);
		}

		if(!infoOpt.isPresent())
			return;

		IBlockInfo info = infoOpt.get();
		BlockState hidden = info.getBlockState();
		if(hidden == null)
			return;

		CompoundNBT nbt = stack.func_77978_p();
		ItemStack tankStack = ItemAirBrush.getItem(nbt);
		if(tankStack == null || tankStack.func_190926_b())
			return;

		// Look up the recolored block; a failing lookup is tolerated.
		Block recolored = null;
		boolean lookupSucceeded = true;
		// Registry lookups may throw for blocks Futurepack doesn't know; any failure just means no
		// recolor.
		try
		{
			if(AirbrushRegistry.isUncolorItem(tankStack))
				recolored = AirbrushRegistry.getUncoloredBlock(hidden.func_177230_c());
			else if(tankStack.func_77973_b() instanceof ItemLackTank)
				recolored = AirbrushRegistry.getColoredBlock(hidden.func_177230_c(), ((ItemLackTank) tankStack.func_77973_b()).getColor());
		}
		catch(Throwable t)
		{
			lookupSucceeded = false;
		}

		/*
		 * CLIENT SIDE:
		 * - Claim the click when a recolor target is known, or when the lookup failed
		 *   for a Futurepack block.
		 */
		if(world.field_72995_K)
		{
			// The client cannot always compute the target, so it also claims the click when the
			// lookup threw for a Futurepack block; otherwise the client would run the airbrush's
			// own action while the server recolors.
			if(recolored != null || (!lookupSucceeded && hidden.func_177230_c().getRegistryName() != null && "futurepack".equals(hidden.func_177230_c().getRegistryName()
				.func_110624_b())))
			{
				event.setCanceled(true);
				event.setCancellationResult(ActionResultType.SUCCESS);
			}
			// The client never changes the block; the change arrives from the server via the sync
			// below.
			return;
		}

		// No recolor target; let normal behavior happen.
		if(recolored == null)
			return;

		// Swap in the recolored block, keeping the properties both states share.
		BlockState newState = copyProperties(recolored.func_176223_P(), hidden);
		info.setBlockState(newState);

		// Sync the block and play the break particles and spray sound.
		world.func_184138_a(pos, state, state, 3);
		// Event 2001 plays break particles and sound for the given state id, here the new color.
		world.func_217379_c(2001, pos, Block.func_196246_j(newState));
		world.func_184133_a(null, pos, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 2F, 0.2F);

		// Consume one use of the tank item
		if(!player.func_184812_l_())
		{
			if(tankStack.func_77984_f())
			{
				// The container item is read before damaging, since the stack may break and be
				// emptied.
				Item container = tankStack.func_77973_b().func_77668_q();
				tankStack.func_222118_a(1, player, e -> {
				});

				// A used-up damageable tank is replaced by its container item when it has one.
				if(tankStack.func_190926_b())
					tankStack = container == null ? ItemStack.field_190927_a : new ItemStack(container);
			}
			else
			{
				tankStack.func_190918_g(1);
			}

			// An empty result is stored as null so the airbrush holds no tank.
			if(tankStack.func_190926_b() || tankStack.func_190916_E() <= 0)
				tankStack = null;

			if(!stack.func_77942_o())
				stack.func_77982_d(new CompoundNBT());

			ItemAirBrush.setItem(stack.func_77978_p(), tankStack);
		}

		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);
	}

	/**
	 * Properties present in both states are copied; the target's own properties keep their
	 * defaults.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> BlockState copyProperties(BlockState to, BlockState from)
	{
		for(Property<?> p : to.func_235904_r_())
			if(from.func_235901_b_(p))
			{
				Property<T> type = (Property<T>) p;
				to = to.func_206870_a(type, from.func_177229_b(type));
			}
		return to;
	}
}
