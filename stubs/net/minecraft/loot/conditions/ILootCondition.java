// Stand-in for Minecraft 1.16.5 (host): loot conditions.
package net.minecraft.loot.conditions;

import java.util.function.Predicate;
import net.minecraft.loot.LootContext;

public interface ILootCondition extends Predicate<LootContext> {
}
