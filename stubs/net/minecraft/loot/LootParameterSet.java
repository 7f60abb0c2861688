// Stand-in for Minecraft 1.16.5 (host): the parameters a kind of loot roll requires.
package net.minecraft.loot;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class LootParameterSet {
    private final Set<LootParameter<?>> required;

    /**
     * This keeps only required parameters. The real set also lists allowed ones.
     */
    public LootParameterSet(LootParameter<?>... required) { this.required = new HashSet<>(Arrays.asList(required)); }

    public Set<LootParameter<?>> func_216277_a() { return required; }
}
