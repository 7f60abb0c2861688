// Stand-in for Minecraft 1.16.5 (host): a loot roll's world, random and parameters.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.world.server.ServerWorld;

public class LootContext {
    private final ServerWorld world;
    private final Random random;
    private final Map<LootParameter<?>, Object> params;

    private LootContext(ServerWorld world, Random random, Map<LootParameter<?>, Object> params) {
        this.world = world; this.random = random; this.params = params;
    }

    @SuppressWarnings("unchecked")
    public <T> T func_216031_c(LootParameter<T> param) { return (T) params.get(param); }
    public Random func_216032_b() { return random; }
    public ServerWorld func_202879_g() { return world; }

    public static class Builder {
        private final ServerWorld world;
        private final Map<LootParameter<?>, Object> params = new HashMap<>();
        private Random random;

        public Builder(ServerWorld world) { this.world = world; }

        public Builder func_216023_a(Random r) { random = r; return this; }
        public <T> Builder func_216015_a(LootParameter<T> param, T value) { params.put(param, value); return this; }
        public <T> Builder func_216021_b(LootParameter<T> param, T value) { if (value == null) params.remove(param); else params.put(param, value); return this; }

        /**
         * Only missing required parameters make this throw here. Minecraft also throws when a
         * parameter that the set does not allow has been added.
         */
        public LootContext func_216022_a(LootParameterSet set) {
            for (LootParameter<?> p : set.func_216277_a())
                if (params.get(p) == null) throw new IllegalArgumentException("Missing required parameter " + p);
            return new LootContext(world, random == null ? new Random() : random, new HashMap<>(params));
        }
    }
}
