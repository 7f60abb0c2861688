// Stand-in for Minecraft 1.16.5 (host): the server, holding its loot tables.
package net.minecraft.server;

import net.minecraft.loot.LootTableManager;

public class MinecraftServer {
    private final LootTableManager lootTables;

    public MinecraftServer(LootTableManager lootTables) { this.lootTables = lootTables; }

    public LootTableManager func_200249_aQ() { return lootTables; }
}
