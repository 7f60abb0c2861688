/*
 * Registers the sunstone knife item and a global loot modifier serializer on the mod event bus,
 * and implements that modifier. When a block accepted by isGlass() is broken with a
 * SunstoneKnifeItem, Modifier rolls the block's loot table again using a marked copy of the tool.
 * It returns that result in place of the generated loot, or else the block's own item. If both
 * come up empty, the original loot is kept. isGlass() is also used by SunstoneKnifeItem.
 */
package com.mitaro.tweaks.knife;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "odysseytweaks", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class GlassCutting {
    /**
     * Key of the boolean marker written into the copied tool's tag and checked at the start of
     * doApply.
     */
    private static final String INNER = "OdysseyTweaksCutting";
    private static final ResourceLocation TAG_GLASS = new ResourceLocation("forge", "glass");
    private static final ResourceLocation TAG_PANES = new ResourceLocation("forge", "glass_panes");
    /**
     * Null until onItems runs during item registration.
     */
    public static SunstoneKnifeItem KNIFE;
    private GlassCutting() { }

    @net.minecraftforge.eventbus.api.SubscribeEvent
    public static void onItems(net.minecraftforge.event.RegistryEvent.Register<Item> event) {
        KNIFE = new SunstoneKnifeItem(new Item.Properties().func_200918_c(144).func_200916_a(ItemGroup.field_78040_i));
        KNIFE.setRegistryName("odysseytweaks", "sunstone_knife");
        event.getRegistry().register(KNIFE);
    }

    @net.minecraftforge.eventbus.api.SubscribeEvent
    public static void onLootModifiers(net.minecraftforge.event.RegistryEvent.Register<GlobalLootModifierSerializer<?>> event) {
        // A global loot modifier JSON must name odysseytweaks:glass_cutting as its type for
        // Serializer.read to build a Modifier.
        event.getRegistry().register(new Serializer().setRegistryName("odysseytweaks", "glass_cutting"));
    }

    /**
     * Returns true when any of three checks matches, tried in order: the material equals
     * Material.field_151592_s, the block carries forge:glass or forge:glass_panes, or the registry
     * path contains "glass". For example, a block with path stained_glass_pane matches by name
     * even without tags. A null state returns false.
     */
    public static boolean isGlass(BlockState state) {
        if (state == null) return false;
        Block block = state.func_177230_c();
        if (state.func_185904_a() == net.minecraft.block.material.Material.field_151592_s) return true;
        if (block.getTags().contains(TAG_GLASS) || block.getTags().contains(TAG_PANES)) return true;
        ResourceLocation id = block.getRegistryName();
        return id != null && id.func_110623_a().contains("glass");
    }

    public static class Serializer extends GlobalLootModifierSerializer<Modifier> {
        /**
         * read ignores every JSON field except the conditions, and write emits only the
         * conditions, so a round trip keeps nothing else.
         */
        @Override public Modifier read(ResourceLocation name, JsonObject json, ILootCondition[] conditions) { return new Modifier(conditions); }
        @Override public JsonObject write(Modifier modifier) { return makeConditions(modifier.getConditions()); }
    }

    public static class Modifier extends LootModifier {
        public Modifier(ILootCondition[] conditions) { super(conditions); }
        ILootCondition[] getConditions() { return conditions; }
        @Override
        protected List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
            // The tool is null-checked and isGlass returns false for a null state; a non-knife
            // tool or a non-glass block passes the loot through unchanged.
            ItemStack tool = context.func_216031_c(LootParameters.field_216289_i);
            BlockState state = context.func_216031_c(LootParameters.field_216287_g);
            if (tool == null || !(tool.func_77973_b() instanceof SunstoneKnifeItem) || !isGlass(state)) return generatedLoot;
            if (tool.func_77942_o() && tool.func_77978_p().func_74767_n(INNER)) return generatedLoot;
            // Roll the block's loot table again with a silk-touch copy; the marker tag stops this modifier from re-entering.
            ItemStack copy = tool.func_77946_l();
            copy.func_77966_a(Enchantments.field_185306_r, 1);
            copy.func_196082_o().func_74757_a(INNER, true);
            ServerWorld world = context.func_202879_g();
            List<ItemStack> result = new ArrayList<>();
            // Any failure in the nested roll is swallowed, which leaves result empty so the
            // fallback below applies.
            try {
                result.addAll(world.func_73046_m().func_200249_aQ()
                        .func_186521_a(state.func_177230_c().func_220068_i())
                        .func_216113_a(new LootContext.Builder(world)
                                .func_216023_a(context.func_216032_b())
                                .func_216015_a(LootParameters.field_237457_g_, context.func_216031_c(LootParameters.field_237457_g_))
                                .func_216015_a(LootParameters.field_216289_i, copy)
                                .func_216015_a(LootParameters.field_216287_g, state)
                                .func_216021_b(LootParameters.field_216281_a, context.func_216031_c(LootParameters.field_216281_a))
                                .func_216021_b(LootParameters.field_216288_h, context.func_216031_c(LootParameters.field_216288_h))
                                .func_216022_a(LootParameterSets.field_216267_h)));
            } catch (Throwable ignored) {
            }
            // If the nested roll gave nothing, the block's own item is used unless it resolves to
            // Items.field_190931_a. If that is also empty, the original generatedLoot is returned.
            if (result.isEmpty()) {
                Item fallback = state.func_177230_c().func_199767_j();
                if (fallback != null && fallback != Items.field_190931_a) result.add(new ItemStack(fallback));
            }
            return result.isEmpty() ? generatedLoot : result;
        }
    }
}
