// Stand-in for Minecraft 1.16.5 (host): entity types.
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    private final IFactory<T> factory;
    final float width, height;

    public EntityType(IFactory<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }

    public T func_200721_a(World world) { return factory.create(this, world); }

    public ITextComponent func_212546_e() {
        ResourceLocation id = getRegistryName();
        // Slashes in the path stay as they are here, where the game turns them into dots.
        return new TranslationTextComponent(id == null ? "entity.unregistered" : "entity." + id.func_110624_b() + "." + id.func_110623_a());
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }
}
