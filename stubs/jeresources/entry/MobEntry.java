// Stand-in for the Just Enough Resources (JER) mod: a mob and its drops.
package jeresources.entry;

import java.util.*;
import jeresources.api.drop.LootDrop;
import net.minecraft.entity.LivingEntity;

public class MobEntry {
    private final LivingEntity entity;
    private final List<LootDrop> drops;

    public MobEntry(LivingEntity entity, LootDrop... drops) { this.entity = entity; this.drops = new ArrayList<>(Arrays.asList(drops)); }

    public LivingEntity getEntity() { return entity; }

    public List<LootDrop> getDrops() { return Collections.unmodifiableList(drops); }

    public boolean addDrop(LootDrop drop) {
        if (drop.item.func_190926_b() || drops.stream().anyMatch(d -> d.item.func_77973_b() == drop.item.func_77973_b())) return false;
        return drops.add(drop);
    }
}
