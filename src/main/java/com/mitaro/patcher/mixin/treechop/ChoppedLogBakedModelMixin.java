package com.mitaro.patcher.mixin.treechop;

import com.mitaro.patcher.client.WoodSprites;

import ht.treechop.client.model.ChoppedLogBakedModel;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.model.data.IModelData;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Renders TreeChop's {@code ChoppedLogBakedModel} with the wood sprite found by {@link WoodSprites} instead of the
 * model's own sprite. The sprite is stored in the model data and handed to the {@code getQuads} call through
 * {@link WoodSprites#CURRENT}, set at {@code HEAD} and cleared at {@code RETURN}.
 */
@Mixin(value = ChoppedLogBakedModel.class, remap = false)
public abstract class ChoppedLogBakedModelMixin {

    @Shadow
    @Final
    private TextureAtlasSprite sprite;

    /**
     * Per-model cache of sprite lookups; an empty Optional records that no wood sprite was found
     * so the search is not repeated.
     */
    @Unique
    private final ConcurrentHashMap<Block, Optional<TextureAtlasSprite>> odyssey$woodSprites = new ConcurrentHashMap<>();

    /** Adds the wood sprite, if one is found, to the model data TreeChop returns. */
    @Inject(method = "getModelData", at = @At("RETURN"))
    private void odyssey$addWoodSprite(IBlockDisplayReader level, BlockPos pos, BlockState itemState, IModelData data, CallbackInfoReturnable<IModelData> cir) {
        IModelData modelData = cir.getReturnValue();
        // TreeChop may return no model data, leaving nothing to attach the sprite to.
        if (modelData == null) {
            return;
        }
        TextureAtlasSprite sprite = WoodSprites.find(level, pos, this.odyssey$woodSprites);
        if (sprite != null) {
            modelData.setData(WoodSprites.WOOD_SPRITE, sprite);
        }
    }

    /**
     * The thread-local carries the sprite into the field reads redirected below, which cannot see
     * the method's model data.
     */
    @Inject(method = "getQuads", at = @At("HEAD"))
    private void odyssey$beginQuads(BlockState state, Direction side, Random rand, IModelData data, CallbackInfoReturnable<List<BakedQuad>> cir) {
        TextureAtlasSprite sprite = null;
        if (data != null && data.hasProperty(WoodSprites.WOOD_SPRITE)) {
            sprite = data.getData(WoodSprites.WOOD_SPRITE);
        }
        // Set even when null so a value left over from an earlier call on this thread is
        // overwritten.
        WoodSprites.CURRENT.set(sprite);
    }

    @Inject(method = "getQuads", at = @At("RETURN"))
    private void odyssey$endQuads(BlockState state, Direction side, Random rand, IModelData data, CallbackInfoReturnable<List<BakedQuad>> cir) {
        // Cleared so a later getQuads on this thread without a wood sprite does not reuse this
        // one.
        WoodSprites.CURRENT.remove();
    }

    /**
     * Replaces the reads of {@code this.sprite} in {@code getQuads} and its lambda with the current wood sprite,
     * falling back to {@code this.sprite} when there is none.
     */
    @Redirect(method = {
            "getQuads",
            "lambda$getQuads$3"
    }, at = @At(value = "FIELD", target = "Lht/treechop/client/model/ChoppedLogBakedModel;sprite:Lnet/minecraft/client/renderer/texture/TextureAtlasSprite;", opcode = Opcodes.GETFIELD))
    private TextureAtlasSprite odyssey$useWoodSprite(ChoppedLogBakedModel model) {
        TextureAtlasSprite current = WoodSprites.CURRENT.get();
        return current != null ? current : this.sprite;
    }

    /** Uses the wood sprite from the model data for particles, if there is one. */
    public TextureAtlasSprite getParticleTexture(IModelData data) {
        if (data != null && data.hasProperty(WoodSprites.WOOD_SPRITE)) {
            TextureAtlasSprite woodSprite = data.getData(WoodSprites.WOOD_SPRITE);
            if (woodSprite != null) {
                return woodSprite;
            }
        }
        return this.sprite;
    }
}
