package com.mitaro.tweaks.glass;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client half of the transparent slabs: each slab renders in the non-solid layers of its source
 * block (vanilla glass if there is none), or in the cutout layer if the source uses none.
 */
@Mod.EventBusSubscriber(modid = "odysseytweaks", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class GlassSlabsClient {
    /**
     * Holds only static members; never instantiated.
     */
    private GlassSlabsClient() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Deferred to the main thread; the render layer setting is not meant for the parallel
        // setup thread.
        event.enqueueWork(() -> {
            for (GlassSlabBlock slab: GlassSlabs.BLOCKS) {
                BlockState source = (slab.getSource() != null ? slab.getSource() : Blocks.field_150359_w).func_176223_P();
                boolean rendersNonSolid = false;
                // Looks for any non-solid layer the source block renders in.
                for (RenderType layer : RenderType.func_228661_n_()) {
                    if (RenderTypeLookup.canRenderInLayer(source, layer) && layer != RenderType.func_228639_c_()) {
                        rendersNonSolid = true;
                        break;
                    }
                }
                if (rendersNonSolid) {
                    // Mirrors the source's non-solid layers but never the solid layer.
                    RenderTypeLookup.setRenderLayer(slab, layer -> layer != RenderType.func_228639_c_() && RenderTypeLookup.canRenderInLayer(source, layer));
                } else {
                    // A source that is solid only still gets the cutout layer, so the slab never
                    // renders as solid.
                    RenderTypeLookup.setRenderLayer(slab, RenderType.func_228643_e_());
                }
            }
        });
    }
}
