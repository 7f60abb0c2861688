// Stand-in for the TreeChop mod: the chopped log's model.
package ht.treechop.client.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class ChoppedLogBakedModel {
    private final TextureAtlasSprite sprite;

    public ChoppedLogBakedModel(TextureAtlasSprite sprite) { this.sprite = sprite; }
}
