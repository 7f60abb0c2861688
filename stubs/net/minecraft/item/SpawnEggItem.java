// Stand-in for Minecraft 1.16.5 (host): spawn eggs and their entity type.
package net.minecraft.item;

import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    /**
     * The two colours are dropped here, where the game keeps them to tint the egg.
     */
    public SpawnEggItem(EntityType<?> type, int primaryColor, int secondaryColor, Properties p) { super(p); this.type = type; }

    public EntityType<?> func_208076_b(CompoundNBT nbt) {
        if (nbt != null && nbt.func_150297_b("EntityTag", 10) && nbt.func_74775_l("EntityTag").func_150297_b("id", 8)) {
            EntityType<?> t = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(nbt.func_74775_l("EntityTag").func_74779_i("id")));
            if (t != null) return t;
        }
        return type;
    }
}
