// Stand-in for the Advent of Ascension (AoA) mod: its NPC registry (entity types registered on first use).
package net.tslat.aoa3.common.registration;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.merchant.villager.VillagerTrades.ITrade;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.ForgeRegistries;
import net.tslat.aoa3.entity.base.AoATrader;
import net.tslat.aoa3.entity.base.AoATrader.BuildableTrade;

public final class AoAEntities {
    public static final class NPCs {
        public static final RegistryObject<EntityType<?>> STORE_KEEPER = npc("store_keeper", trades(
                new ITrade[] {new BuildableTrade("minecraft:bread", 2, "aoa3:copper_coin", 3, null, 0),
                        new BuildableTrade("minecraft:torch", 8, "aoa3:copper_coin", 2, null, 0)},
                new ITrade[] {new BuildableTrade("minecraft:golden_apple", 1, "aoa3:silver_coin", 2, "aoa3:copper_coin", 10)}));
        public static final RegistryObject<EntityType<?>> CREEP_BANKER = npc("creep_banker", null);

        private static Int2ObjectMap<ITrade[]> trades(ITrade[]... levels) {
            Int2ObjectMap<ITrade[]> map = new Int2ObjectOpenHashMap<>();
            for (int i = 0; i < levels.length; i++) map.put(i + 1, levels[i]);
            return map;
        }

        private static RegistryObject<EntityType<?>> npc(String name, Int2ObjectMap<ITrade[]> trades) {
            EntityType<Trader> type = new EntityType<>((t, w) -> new Trader(t, w, trades), 0.6F, 1.95F);
            ForgeRegistries.ENTITIES.register(type.setRegistryName("aoa3", name));
            return RegistryObject.of(new ResourceLocation("aoa3", name), ForgeRegistries.ENTITIES);
        }
    }

    private static final class Trader extends AoATrader {
        private final Int2ObjectMap<ITrade[]> trades;

        Trader(EntityType<Trader> type, World world, Int2ObjectMap<ITrade[]> trades) { super(type, world); this.trades = trades; }

        @Override
        public Int2ObjectMap<ITrade[]> getTradesMap() { return trades; }
    }
}
