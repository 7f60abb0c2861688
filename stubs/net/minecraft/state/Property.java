// Stand-in for Minecraft 1.16.5 (host): block state properties.
package net.minecraft.state;

import java.util.Collection;

/**
 * This stub has no equals or hashCode, so properties are equal only by identity. Minecraft's
 * properties are equal when their name and value class match.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected Property(String name, Class<T> type) { this.name = name; this.type = type; }

    public String func_177701_a() { return name; }
    public Class<T> func_177699_b() { return type; }
    public abstract Collection<T> func_177700_c();
    @Override public String toString() { return name; }
}
