// Stand-in for the Corail Tombstone mod: its server config, whose loot section holds the Grave's Dust chance per thousand.
package ovh.corail.tombstone.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigTombstone {
    public static final ForgeConfigSpec SPEC;
    public static final Loot loot;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        loot = new Loot(builder);
        SPEC = builder.build();
    }

    public static class Loot {
        public final ForgeConfigSpec.IntValue chanceGraveDust;

        Loot(ForgeConfigSpec.Builder builder) {
            builder.push("loot");
            chanceGraveDust = builder.defineInRange("chance_grave_dust", 100, 0, 1000);
            builder.pop();
        }
    }
}
