// Stand-in for Minecraft 1.16.5 (host): the loot parameters the mod names.
package net.minecraft.loot;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

public class LootParameters {
    public static final LootParameter<Entity> field_216281_a = make("this_entity");
    public static final LootParameter<Vector3d> field_237457_g_ = make("origin");
    public static final LootParameter<BlockState> field_216287_g = make("block_state");
    public static final LootParameter<TileEntity> field_216288_h = make("block_entity");
    public static final LootParameter<ItemStack> field_216289_i = make("tool");

    private static <T> LootParameter<T> make(String name) { return new LootParameter<>(new ResourceLocation(name)); }
}
