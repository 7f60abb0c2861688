// Stand-in for Minecraft 1.16.5 (host): item stacks.
package net.minecraft.item;

import java.util.Objects;
import java.util.function.Consumer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }
    public void func_190920_e(int n) { count = n; }
    public void func_190918_g(int n) { count -= n; }
    public int func_77976_d() { return func_77973_b().func_77639_j(); }

    public boolean func_77942_o() { return !func_190926_b() && tag != null; }
    public CompoundNBT func_77978_p() { return tag; }
    public void func_77982_d(CompoundNBT t) { tag = t; }
    public CompoundNBT func_196082_o() { if (tag == null) tag = new CompoundNBT(); return tag; }
    public CompoundNBT func_179543_a(String key) { return tag != null && tag.func_150297_b(key, 10) ? tag.func_74775_l(key) : null; }
    public void func_77983_a(String key, INBT value) { func_196082_o().func_218657_a(key, value); }

    public boolean func_77984_f() { return !func_190926_b() && item.func_77645_m() && (tag == null || !tag.func_74767_n("Unbreakable")); }
    public int func_77952_i() { return tag == null ? 0 : tag.func_74762_e("Damage"); }
    public void func_196085_b(int damage) { func_196082_o().func_74768_a("Damage", Math.max(0, damage)); }
    public int func_77958_k() { return func_77973_b().func_77612_l(); }

    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (!func_77984_f() || entity != null && entity.field_70170_p != null && entity.field_70170_p.func_201670_d()) return;
        if (entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d) return;
        // Unbreaking is not applied here, where in the game it can cancel points of damage.
        func_196085_b(func_77952_i() + amount);
        if (func_77952_i() >= func_77958_k()) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    public void func_77966_a(Enchantment ench, int level) {
        CompoundNBT e = new CompoundNBT();
        e.func_74778_a("id", String.valueOf(ench.getRegistryName()));
        // The level is stored as given, where the game first narrows it to a byte, so 200 becomes
        // -56 there.
        e.func_74777_a("lvl", (short) level);
        if (!func_196082_o().func_150297_b("Enchantments", 9)) tag.func_218657_a("Enchantments", new ListNBT());
        ((ListNBT) tag.func_74781_a("Enchantments")).add(e);
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack c = new ItemStack(item, count);
        if (tag != null) c.tag = tag.func_74737_b();
        return c;
    }

    public boolean func_77969_a(ItemStack other) { return !other.func_190926_b() && item == other.item; }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        // Forge capabilities are not compared here, unlike the game's check.
        return !a.func_190926_b() && !b.func_190926_b() && Objects.equals(a.tag, b.tag);
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        ResourceLocation id = func_77973_b().getRegistryName();
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) count);
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        return nbt;
    }

    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        if (item == null || item == Items.field_190931_a) return field_190927_a;
        ItemStack s = new ItemStack(item, nbt.func_74771_c("Count"));
        if (nbt.func_150297_b("tag", 10)) s.tag = nbt.func_74775_l("tag").func_74737_b();
        return s;
    }

    @Override
    public String toString() { return func_190916_E() + " " + func_77973_b().getRegistryName(); }
}
