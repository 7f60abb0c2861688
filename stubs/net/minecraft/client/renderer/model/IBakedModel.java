// Stand-in for Minecraft 1.16.5 (host): a baked model, reduced to its particle sprite.
package net.minecraft.client.renderer.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface IBakedModel {
    TextureAtlasSprite func_177554_e();
}
