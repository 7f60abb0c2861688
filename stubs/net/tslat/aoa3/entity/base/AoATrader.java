// Stand-in for the Advent of Ascension (AoA) mod: trader NPCs and their trades.
package net.tslat.aoa3.entity.base;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.MerchantOffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class AoATrader extends MobEntity {
    protected AoATrader(EntityType<? extends AoATrader> type, World world) { super(type, world); }

    public abstract Int2ObjectMap<VillagerTrades.ITrade[]> getTradesMap();

    public static class BuildableTrade implements VillagerTrades.ITrade {
        private final String[] ids;
        private final int[] counts;

        public BuildableTrade(String result, int resultCount, String cost1, int cost1Count, String cost2, int cost2Count) {
            ids = new String[] {cost1, cost2, result};
            counts = new int[] {cost1Count, cost2Count, resultCount};
        }

        private ItemStack stack(int i) {
            Item item = ids[i] == null ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(ids[i]));
            return item == null ? ItemStack.field_190927_a : new ItemStack(item, counts[i]);
        }

        @Override
        public MerchantOffer func_221182_a(Entity trader, Random rand) { return new MerchantOffer(stack(0), stack(1), stack(2), 9999, 0, 0); }
    }
}
