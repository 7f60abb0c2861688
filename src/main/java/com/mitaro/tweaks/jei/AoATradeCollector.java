/*
 * Builds trade recipes for JEI from the AoA NPC entity types, plus a fixed set of banker coin
 * exchanges. collect needs a loaded client world. It scans AoAEntities.NPCs by reflection for
 * registered entity types and hands each one to collectTraders. collectTraders creates a throwaway
 * entity, reads its level-to-trades map and asks every trade for an offer. Errors are contained
 * per NPC and per trade, so one failure only drops that entry. The banker exchanges are appended
 * last when all four coins resolve.
 */
package com.mitaro.tweaks.jei;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraft.item.ItemStack;
import net.minecraft.item.MerchantOffer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.RegistryObject;
import net.tslat.aoa3.common.registration.AoAEntities;
import net.tslat.aoa3.entity.base.AoATrader;

public class AoATradeCollector {

    public static List<AoATradeRecipe> collect() throws Exception {
        List<AoATradeRecipe> out = new ArrayList<>();
        ClientWorld world = Minecraft.func_71410_x().field_71441_e;
        if (world == null) {
            OdysseyJeiPlugin.LOGGER.warn("No world loaded yet; AoA trades not added to JEI");
            return out;
        }
        // One fixed-seed Random is shared by all traders, so the generated offers repeat between
        // runs. Each trader's results depend on how many draws the traders before it used.
        Random random = new Random(0);

        for (Field field : AoAEntities.NPCs.class.getFields()) {
            // Only static RegistryObject fields are read, since field.get(null) needs a static
            // field and the cast below needs that type.
            if (!Modifier.isStatic(field.getModifiers()) || !RegistryObject.class.isAssignableFrom(field.getType()))
                continue;
            try {
                Object entry = ((RegistryObject<?>) field.get(null)).get();
                if (!(entry instanceof EntityType))
                    continue;
                collectTraders(out, world, (EntityType<?>) entry, random);
            } catch (Throwable error) {
                OdysseyJeiPlugin.LOGGER.debug("Skipping AoA NPC {}", field.getName(), error);
            }
        }
        addBankerExchanges(out);
        return out;
    }

    /** Adds the bankers' fixed coin exchanges: 20 of a coin for one of the next, and back. */
    private static void addBankerExchanges(List<AoATradeRecipe> out) {
        ItemStack copper = Items.stack("aoa3", "copper_coin");
        ItemStack silver = Items.stack("aoa3", "silver_coin");
        ItemStack gold = Items.stack("aoa3", "gold_coin");
        ItemStack lunaver = Items.stack("aoa3", "lunaver_coin");
        if (copper.func_190926_b() || silver.func_190926_b() || gold.func_190926_b() || lunaver.func_190926_b())
            return;
        StringTextComponent trader = new StringTextComponent("Any AoA Banker (coin exchange)");
        String note = "Creep, Lelyetian, Primordial, Shyre or Zal Banker";
        ItemStack[] coins = {copper, silver, gold, lunaver};
        // Three forward trades: 20 copper for 1 silver, 20 silver for 1 gold and 20 gold for 1
        // lunaver. The next loop adds the three reverse trades, for six in total.
        for (int i = 0; i < coins.length - 1; i++) { // small → big: 20 for 1
            ItemStack sell = coins[i].func_77946_l();
            sell.func_190920_e(20);
            ItemStack buy = coins[i + 1].func_77946_l();
            // Level 0 with a note makes the category show the banker list in place of a level tag.
            out.add(new AoATradeRecipe(sell, ItemStack.field_190927_a, buy, trader, 0, note));
        }
        for (int i = coins.length - 1; i > 0; i--) { // big → small: 1 for 20
            ItemStack sell = coins[i].func_77946_l();
            ItemStack buy = coins[i - 1].func_77946_l();
            buy.func_190920_e(20);
            out.add(new AoATradeRecipe(sell, ItemStack.field_190927_a, buy, trader, 0, note));
        }
    }

    private static void collectTraders(List<AoATradeRecipe> out, ClientWorld world,
                                      EntityType<?> type, Random random) {
        // Entities that are not AoATrader, and traders without a trade map, contribute nothing.
        Entity entity = type.func_200721_a(world);
        if (!(entity instanceof AoATrader))
            return;
        AoATrader trader = (AoATrader) entity;
        Int2ObjectMap<VillagerTrades.ITrade[]> levels = trader.getTradesMap();
        if (levels == null)
            return;
        ITextComponent name = type.func_212546_e();
        // Copying into a TreeMap orders the levels by key, so recipes come out lowest level first.
        for (Map.Entry<Integer, VillagerTrades.ITrade[]> level : new TreeMap<>(levels).entrySet()) {
            for (VillagerTrades.ITrade trade : level.getValue()) {
                try {
                    MerchantOffer offer = trade.func_221182_a(entity, random);
                    if (offer == null)
                        continue;
                    ItemStack result = offer.func_222200_d();
                    if (result.func_190926_b())
                        continue;
                    out.add(new AoATradeRecipe(offer.func_222218_a(), offer.func_222202_c(),
                            result, name, level.getKey()));
                } catch (Throwable error) {
                    // Trades that fail to build on the client are skipped.
                }
            }
        }
    }
}
