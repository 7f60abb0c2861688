/*
 * Tests FuturepackModelFix on the client. The registry event adds
 * odysseytweaks:block/pusher_ticking as a special model. Each bake maps every state of
 * futurepack:pusher_ticking to that model, rotated to the state's facing. While no such block is
 * registered, baking adds nothing.
 */
package com.mitaro.tweaks.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import start.Start;

class FuturepackModelFixTest {
    /**
     * The property allows all six directions, so the pusher below has six states.
     */
    private static final DirectionProperty FACING = DirectionProperty.func_196962_a("facing", Direction.values());

    @Test
    void everyPusherStateGetsTheModelAtItsFacing(@TempDir Path dir) throws Exception {
        Start.load(Arrays.asList("futurepack"), Dist.CLIENT, dir);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ResourceLocation model = new ResourceLocation("odysseytweaks", "block/pusher_ticking");
        bus.post(new ModelRegistryEvent());
        assertTrue(ModelLoader.getSpecialModels().contains(model));
        Map<ResourceLocation, IBakedModel> models = new HashMap<>();
        bus.post(new ModelBakeEvent(models, new ModelLoader()));
        // No pusher block is registered yet, so the bake has no states to fill.
        assertTrue(models.isEmpty());

        Block pusher = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151575_d)) {
            // FACING is the block's only property, which gives one state per direction.
            @Override protected void func_206840_a(StateContainer.Builder<Block, BlockState> b) { b.func_206894_a(FACING); }
        };
        ForgeRegistries.BLOCKS.register(pusher.setRegistryName("futurepack", "pusher_ticking"));
        bus.post(new ModelBakeEvent(models, new ModelLoader()));
        String[] rotations = {"X180_Y0", "X0_Y0", "X90_Y0", "X90_Y180", "X90_Y270", "X90_Y90"}; // DOWN, UP, N, S, W, E
        // One entry per state shows that each facing gets its own baked model.
        assertEquals(6, models.size());
        // Each state's model key leads to the pusher model, and its rotation is picked by facing
        // ordinal. For example, NORTH has ordinal 2 and gives X90_Y0.
        for (BlockState state : pusher.func_176194_O().func_177619_a()) {
            ModelLoader.BakedModel baked = (ModelLoader.BakedModel) models.get(BlockModelShapes.func_209554_c(state));
            assertEquals(model, baked.getLocation());
            assertEquals(rotations[state.func_177229_b(FACING).ordinal()], baked.getRotation().name());
        }
    }
}
