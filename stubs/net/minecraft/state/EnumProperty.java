// Stand-in for Minecraft 1.16.5 (host): enum properties.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T> {
    private final List<T> values;

    /**
     * A value list in which two values share a serialized name is accepted here, while Minecraft's
     * constructor throws on it.
     */
    protected EnumProperty(String name, Class<T> type, Collection<T> values) {
        super(name, type);
        this.values = new java.util.ArrayList<>(values);
    }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> type) {
        return new EnumProperty<>(name, type, Arrays.asList(type.getEnumConstants()));
    }

    @Override public Collection<T> func_177700_c() { return values; }
}
