/*
 * The item class that GlassCutting registers as KNIFE and that its loot modifier detects with
 * instanceof. Its overrides return a per-state value based on GlassCutting.isGlass, apply a cost
 * of 1 to the stack under a world and state check, and add two translated tooltip lines.
 */
package com.mitaro.tweaks.knife;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class SunstoneKnifeItem extends Item {
    public SunstoneKnifeItem(Properties properties) { super(properties); }

    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // Returns 2.0F for any state isGlass accepts, including one whose registry path merely
        // contains glass, and 1.0F for all others.
        return GlassCutting.isGlass(state) ? 2.0F : 1.0F;
    }

    @Override
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity livingEntity) {
        // The stack call runs only when world.field_72995_K is false and func_185887_b for this
        // state and position is not 0.0F. The lambda hands Hand.MAIN_HAND to the entity as the
        // callback. The method returns true in every case.
        if (!world.field_72995_K && state.func_185887_b(world, pos) != 0.0F) {
            stack.func_222118_a(1, livingEntity, e -> e.func_213334_d(Hand.MAIN_HAND));
        }
        return true;
    }

    @Override
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> lines, ITooltipFlag flag) {
        // Both lines are translation keys under item.odysseytweaks.sunstone_knife; the stack,
        // world and flag arguments are not consulted.
        lines.add(new TranslationTextComponent("item.odysseytweaks.sunstone_knife.flavor"));
        lines.add(new TranslationTextComponent("item.odysseytweaks.sunstone_knife.desc"));
    }
}
