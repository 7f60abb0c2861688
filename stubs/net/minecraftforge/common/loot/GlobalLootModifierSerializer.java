// Stand-in for Forge 36 (host): reads and writes a global loot modifier from its JSON.
package net.minecraftforge.common.loot;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class GlobalLootModifierSerializer<T extends IGlobalLootModifier> extends ForgeRegistryEntry<GlobalLootModifierSerializer<?>> {
    private static final Gson GSON = new Gson();

    public abstract T read(ResourceLocation location, JsonObject object, ILootCondition[] conditions);

    public abstract JsonObject write(T instance);

    public JsonObject makeConditions(ILootCondition[] conditions) {
        JsonObject json = new JsonObject();
        // Plain Gson writes the conditions' fields, not the loot condition JSON Forge writes.
        json.add("conditions", GSON.toJsonTree(conditions));
        return json;
    }
}
