// Stand-in for Minecraft 1.16.5 (host): items that place a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties p) { super(p); this.block = block; }

    public Block func_179223_d() { return block; }

    public ActionResultType func_195942_a(BlockItemUseContext ctx) {
        World world = ctx.func_195991_k();
        if (!world.func_180495_p(ctx.func_195995_a()).func_185904_a().func_76222_j()) return ActionResultType.FAIL;
        // This always uses the block's default state, with no entity or position check and no
        // sound, where the game asks the block for a placement state.
        BlockState state = block.func_176223_P();
        if (!world.func_180501_a(ctx.func_195995_a(), state, 11)) return ActionResultType.FAIL;
        if (ctx.func_195999_j() == null || !ctx.func_195999_j().field_71075_bZ.field_75098_d) ctx.func_195996_i().func_190918_g(1);
        return ActionResultType.func_233537_a_(world.func_201670_d());
    }
}
