/*
 * Tests LightwellRenderFix, the renderer bound to TileWell on the client. With fluid in the tank
 * it draws one upward-facing quad at the fill height on the block atlas, in the fluid's colour at
 * full brightness. It always draws the inventory item above the well's centre. With an empty tank
 * it draws no quad but still draws the item.
 */
package com.mitaro.tweaks.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;

import hellfirepvp.astralsorcery.client.util.RenderingUtils;
import hellfirepvp.astralsorcery.common.tile.TileWell;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.fluid.Fluid;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class LightwellRenderFixTest {
    @BeforeAll
    static void load(@TempDir Path dir) throws Exception {
        Start.load(Collections.singletonList("astralsorcery"), Dist.CLIENT, dir);
    }

    /** Renders the well with the renderer bound to its type; returns the block-atlas buffer, if asked for. */
    private static BufferBuilder render(TileWell well) {
        // DRAWN is a shared static list, so it is cleared to count only this render's items.
        RenderingUtils.DRAWN.clear();
        IRenderTypeBuffer.Impl buffer = new IRenderTypeBuffer.Impl();
        // Renders at partial tick 0.5 with packed light 0x00A000B0 and overlay 0.
        TileEntityRendererDispatcher.field_147556_a.func_147547_b(well).func_225616_a_(well, 0.5F, new MatrixStack(), buffer, 0x00A000B0, 0);
        // This is null when the renderer asked for no block-atlas buffer.
        return buffer.buffers.get(RenderType.func_228644_e_(AtlasTexture.field_110575_b));
    }

    @Test
    void theBoundRendererDrawsTheFluidQuadAndTheItem() {
        TileWell well = new TileWell();
        assertTrue(TileEntityRendererDispatcher.field_147556_a.func_147547_b(well) instanceof LightwellRenderFix);
        // The fluid colour 0x80336699 gives the vertex RGB 0x33, 0x66, 0x99, but the vertices
        // below carry alpha 255.
        Fluid starlight = new Fluid(null, new FluidAttributes(0x80336699)).setRegistryName("astralsorcery", "liquid_starlight");
        // Per the height comment below, 250 makes the tank a quarter full, so the surface lands at
        // 0.32 + 0.15 = 0.47.
        well.getTank().setFluid(new FluidStack(starlight, 250));
        ItemStack crystal = new ItemStack(Items.field_151133_ar);
        well.getInventory().setStackInSlot(0, crystal);

        BufferBuilder quad = render(well);
        // at a quarter full the surface sits at 0.32 + 0.6 * 0.25
        assertEquals(Arrays.asList("0.1182 0.4700 0.1182 0 0", "0.1182 0.4700 0.8818 0 1", "0.8818 0.4700 0.8818 1 1", "0.8818 0.4700 0.1182 1 0"),
                quad.vertices.stream().map(v -> String.format(Locale.ROOT, "%.4f %.4f %.4f %.0f %.0f", v.x, v.y, v.z, v.u, v.v)).collect(Collectors.toList()));
        for (BufferBuilder.Vertex v : quad.vertices) {
            // Each vertex uses light 0x00F000F0, not the light passed to render.
            assertEquals(Arrays.asList(0x33, 0x66, 0x99, 255, 0x00F000F0), Arrays.asList(v.red, v.green, v.blue, v.alpha, v.light));
            assertEquals(1F, v.normalY);
        }
        assertEquals(1, RenderingUtils.DRAWN.size());
        RenderingUtils.DrawnItem item = RenderingUtils.DRAWN.get(0);
        // The item is drawn at (0.5, 0.75, 0.5) with the packed light given to render.
        assertEquals(Arrays.asList(crystal, 0.5, 0.75, 0.5, 0x00A000B0), Arrays.asList(item.stack, item.x, item.y, item.z, item.light));

        well.getTank().setFluid(FluidStack.EMPTY);
        // An empty tank requests no block-atlas buffer, yet the item is still drawn once.
        assertNull(render(well));
        assertEquals(1, RenderingUtils.DRAWN.size());
    }
}
