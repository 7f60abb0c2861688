// Stand-in for Minecraft 1.16.5 (host): the client's world, with entities by network id and a scoreboard.
package net.minecraft.client.world;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.Entity;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.world.World;

public class ClientWorld extends World {
    private final Map<Integer, Entity> entitiesById = new HashMap<>();
    private final Scoreboard scoreboard = new Scoreboard();

    public ClientWorld() { super(true); }

    public void func_217411_a(int id, Entity entity) {
        entitiesById.put(id, entity);
        func_217376_c(entity);
    }

    public Entity func_73045_a(int id) { return entitiesById.get(id); }

    public Scoreboard func_96441_U() { return scoreboard; }
}
