package com.mitaro.tweaks.client;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelRotation;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-side model replacement for Futurepack's {@code futurepack:pusher_ticking}.
 *
 * - Every state of {@code futurepack:pusher_ticking} gets the model
 *   {@code odysseytweaks:block/pusher_ticking}, rotated to match the state's "facing" property.
 * - The model is registered as a "special model" so ModelLoader bakes it.
 */
@Mod.EventBusSubscriber(modid = "odysseytweaks", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class FuturepackModelFix
{
	/**
	 * Only the registry name is held, so this class compiles and loads without Futurepack; the
	 * block is resolved at bake time.
	 */
	private static final ResourceLocation BLOCK = new ResourceLocation("futurepack", "pusher_ticking");
	private static final ResourceLocation MODEL = new ResourceLocation("odysseytweaks", "block/pusher_ticking");

	private FuturepackModelFix()
	{
	}

	@SubscribeEvent
	public static void onModelRegistry(ModelRegistryEvent event)
	{
		// Make ModelLoader aware of our BlockModel JSON so getBakedModel can resolve it.
		ModelLoader.addSpecialModel(MODEL);
	}

	@SubscribeEvent
	public static void onModelBake(ModelBakeEvent event)
	{
		Block block = ForgeRegistries.BLOCKS.getValue(BLOCK);

		// Without Futurepack the registry lookup yields null or air, and no models are replaced.
		if (block == null || block == Blocks.field_150350_a)
			return;

		// Rotate the model according to the state's "facing" property (UP when absent).
		for(BlockState state : block.func_176194_O().func_177619_a())
		{
			// States without a Direction-valued "facing" property keep the unrotated model.
			Direction facing = Direction.UP;
			for(Property<?> property : state.func_235904_r_())
			{
				if ("facing".equals(property.func_177701_a()) && state.func_177229_b(property) instanceof Direction)
					facing = (Direction) state.func_177229_b(property);
			}

			int rotX;
			int rotY;
			// The model points up by default; X tilts it toward the horizontal and Y turns it
			// about the vertical axis, e.g. EAST is X=90 then Y=90.
			switch(facing)
			{
				case UP:
					rotX = 0;
					rotY = 0;
					break;
				case DOWN:
					rotX = 180;
					rotY = 0;
					break;
				case NORTH:
					rotX = 90;
					rotY = 0;
					break;
				case SOUTH:
					rotX = 90;
					rotY = 180;
					break;
				case WEST:
					rotX = 90;
					rotY = 270;
					break;
				case EAST:
					rotX = 90;
					rotY = 90;
					break;
				default:
					rotX = 0;
					rotY = 0;
					break;
			}

			// Each state bakes its own copy, so a block with six facings bakes the model six times
			// with different rotations.
			IBakedModel baked = event.getModelLoader().getBakedModel(MODEL, ModelRotation.func_177524_a(rotX, rotY), ModelLoader.defaultTextureGetter());
			// A null bake leaves that state on its existing model rather than putting a null entry
			// into the registry.
			if (baked != null)
				event.getModelRegistry().put(BlockModelShapes.func_209554_c(state), baked);
		}
	}
}
