// Stand-in for Minecraft 1.16.5 (host): items.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    protected ItemGroup field_77701_a;
    private final int maxStackSize, maxDamage;
    private final Item containerItem;

    public Item(Properties p) {
        this.field_77701_a = p.group;
        this.maxDamage = p.maxDamage;
        this.maxStackSize = p.maxDamage > 0 ? 1 : p.maxStackSize;
        this.containerItem = p.containerItem;
    }

    public ItemGroup func_77640_w() { return field_77701_a; }
    public int func_77639_j() { return maxStackSize; }
    public int func_77612_l() { return maxDamage; }
    public boolean func_77645_m() { return maxDamage > 0; }
    public Item func_77668_q() { return containerItem; }
    public float func_150893_a(ItemStack stack, BlockState state) { return 1F; }
    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity entity) { return false; }
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> lines, ITooltipFlag flag) {}

    public String func_77667_c(ItemStack stack) {
        ResourceLocation id = getRegistryName();
        return id == null ? "item.unregistered" : "item." + id.func_110624_b() + "." + id.func_110623_a();
    }

    public ITextComponent func_200295_i(ItemStack stack) { return new TranslationTextComponent(func_77667_c(stack)); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Item containerItem;
        ItemGroup group;
        public Properties func_200916_a(ItemGroup g) { group = g; return this; }
        public Properties func_200918_c(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        /**
         * No check here, where the game throws if a max damage is already set; this stub's
         * constructor forces a size of 1 instead.
         */
        public Properties func_200917_a(int size) { maxStackSize = size; return this; }
        public Properties func_200919_a(Item container) { containerItem = container; return this; }
    }
}
