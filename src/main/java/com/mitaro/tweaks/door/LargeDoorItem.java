/*
 * Places a full nine-block large door from one item use. The clicked position becomes the
 * bottom-middle slot. If any slot cannot be replaced or would be at or above the world height
 * limit, the use fails and nothing is placed.
 */
package com.mitaro.tweaks.door;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class LargeDoorItem extends BlockItem {
    public LargeDoorItem(LargeDoorBlock block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public ActionResultType func_195942_a(BlockItemUseContext ctx) {
        World world = ctx.func_195991_k();
        BlockPos pos = ctx.func_195995_a();
        Direction facing = ctx.func_195992_f();
        // Shifting one step back makes the clicked block column 1 of the bottom row.
        BlockPos origin = pos.func_177967_a(facing.func_176746_e(), -1);
        for (int i = 0; i < 9; i++) {
            BlockPos part = LargeDoorBlock.partPos(origin, facing, i);
            // Every slot is checked before any block is written, so a failed placement leaves no
            // partial door.
            if (!world.func_180495_p(part).func_185904_a().func_76222_j()) return ActionResultType.FAIL;
            if (part.func_177956_o() >= world.func_217301_I()) return ActionResultType.FAIL;
        }
        if (!world.func_201670_d()) {
            // Each part is written with its slot index. OPEN and POWERED keep their default false
            // values.
            BlockState state = this.func_179223_d().func_176223_P().func_206870_a(LargeDoorBlock.FACING, facing);
            for (int i = 0; i < 9; i++)
                world.func_180501_a(LargeDoorBlock.partPos(origin, facing, i), state.func_206870_a(LargeDoorBlock.PART, i), 3);
            PlayerEntity player = ctx.func_195999_j();
            world.func_184133_a(null, pos, state.func_215695_r().func_185841_e(), SoundCategory.BLOCKS, 1.0f, 0.8f);
            ItemStack stack = ctx.func_195996_i();
            // With no player, or a player who is not in creative mode, one item is consumed.
            if (player == null || !player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        }
        return ActionResultType.func_233537_a_(world.func_201670_d());
    }
}
