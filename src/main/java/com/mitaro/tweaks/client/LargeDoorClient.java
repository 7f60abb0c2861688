/*
 * Sets the client render layer for each large door block by its registry path: the crystallized
 * and glass doors get one layer, and every other door gets another.
 */
package com.mitaro.tweaks.client;

import com.mitaro.tweaks.door.LargeDoorBlock;
import com.mitaro.tweaks.door.LargeDoors;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;

public class LargeDoorClient {
    public static void setup() {
        for (LargeDoorBlock block : LargeDoors.BLOCKS) {
            // Only the path is compared and the namespace is ignored, so any door whose path
            // matches one of the two names gets the first layer.
            String name = block.getRegistryName().func_110623_a();

            RenderType layer;

            if (name.equals("large_crystallized_door") || name.equals("large_glass_door")) {
                layer = RenderType.func_228645_f_();
            } else {
                layer = RenderType.func_228643_e_();
            }

            RenderTypeLookup.setRenderLayer(block, layer);
        }
    }
}
