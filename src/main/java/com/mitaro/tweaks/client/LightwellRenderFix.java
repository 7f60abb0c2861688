/*
 * Draws the well's tank contents and the item it holds. register binds this renderer's constructor
 * to the well tile type. Each render call first draws the fluid surface as one flat quad, then the
 * slot-0 item.
 */
package com.mitaro.tweaks.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import hellfirepvp.astralsorcery.client.util.RenderingUtils;
import hellfirepvp.astralsorcery.common.lib.TileEntityTypesAS;
import hellfirepvp.astralsorcery.common.tile.TileWell;
import hellfirepvp.astralsorcery.common.util.tile.PrecisionSingleFluidTank;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.client.registry.ClientRegistry;

/**
 * Replacement renderer for the Astral Sorcery lightwell.
 *
 * Draws the tank's fluid as a single full-bright, tinted quad whose height follows the fill level,
 * and renders the item held in the well's inventory.
 */
public class LightwellRenderFix extends TileEntityRenderer<TileWell>
{
	public LightwellRenderFix(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn);
	}

	/**
	 * Binds this renderer to the well tile type, so every well tile is drawn by this class.
	 */
	public static void register()
	{
		ClientRegistry.bindTileEntityRenderer(
			TileEntityTypesAS.WELL,
			LightwellRenderFix::new
		);
	}

	@Override
	public void func_225616_a_(TileWell tile, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int combinedLight, int combinedOverlay)
	{
		PrecisionSingleFluidTank tank = tile.getTank();

		// Both checks must pass; an empty tank draws no quad, but the item below is still
		// rendered.
		if (!tank.getFluid().isEmpty() && tank.getFluidAmount() > 0)
		{
			FluidStack fluid = tank.getFluid();

			TextureAtlasSprite sprite = RenderingUtils.getParticleTexture(fluid);

			int color = fluid.getFluid().getAttributes().getColor(tile.func_145831_w(), tile.func_174877_v());
			// The packed color is split into 0–255 channels, and its top byte is ignored; for
			// example, 0xFF3F76E4 gives red 63, green 118, blue 228.
			int red = (color >> 16) & 255;
			int green = (color >> 8) & 255;
			int blue = color & 255;

			// The surface height rises linearly with the fill fraction; for example, a fraction of
			// 0.5 gives 0.32 + 0.3 = 0.62.
			float yLevel = 0.32F + 0.6F * tank.getPercentageFilled();

			// Half the width of the fluid quad, centred on the block.
			float half = 0.3818F;

			float u0 = sprite.func_94209_e();
			float u1 = sprite.func_94212_f();
			float v0 = sprite.func_94206_g();
			float v1 = sprite.func_94210_h();

			IVertexBuilder builder = buffer.getBuffer(RenderType.func_228644_e_(AtlasTexture.field_110575_b));

			Matrix4f mat4 = matrixStack.func_227866_c_().func_227870_a_();
			Matrix3f mat3 = matrixStack.func_227866_c_().func_227872_b_();

			// The corners run from 0.1182 to 0.8818 on x and z and are emitted in order around the
			// square. The sprite's full u/v span maps onto these corners, so the whole texture
			// covers the quad.
			vertex(builder, mat4, mat3, 0.5F - half, yLevel, 0.5F - half, u0, v0, red, green, blue);
			vertex(builder, mat4, mat3, 0.5F - half, yLevel, 0.5F + half, u0, v1, red, green, blue);
			vertex(builder, mat4, mat3, 0.5F + half, yLevel, 0.5F + half, u1, v1, red, green, blue);
			vertex(builder, mat4, mat3, 0.5F + half, yLevel, 0.5F - half, u1, v0, red, green, blue);
		}

		// The item is drawn above the fluid, at height 0.75, whether or not the tank holds
		// anything.
		ItemStack tileStack = tile.getInventory().getStackInSlot(0);
		if (!tileStack.func_190926_b())
		{
			RenderingUtils.renderItemAsEntity(
				tileStack,
				matrixStack,
				buffer,
				0.5, 0.75, 0.5,
				combinedLight,
				partialTicks,
				tile.getTicksExisted()
			);
		}
	}

	/**
	 * Every fluid vertex uses this light value, so the surface ignores the combinedLight passed to
	 * render.
	 */
	private static final int FULL_BRIGHT = 0x00F000F0; // lightmap = full skylight/blocklight

	private static void vertex(IVertexBuilder builder, Matrix4f mat4, Matrix3f mat3,
	                           float x, float y, float z,
	                           float u, float v,
	                           int r, int g, int b)
	{
		// Fields are set in a fixed order: position through mat4, opaque color, texture, overlay,
		// light, and an upward normal through mat3. func_181675_d then closes the vertex.
		builder
			.func_227888_a_(mat4, x, y, z)
			.func_225586_a_(r, g, b, 255)
			.func_225583_a_(u, v)
			.func_227891_b_(OverlayTexture.field_229196_a_)
			.func_227886_a_(FULL_BRIGHT)
			.func_227887_a_(mat3, 0.0F, 1.0F, 0.0F)
			.func_181675_d();
	}
}
