// Stand-in for Forge 36 (host): reflective access to private fields by their SRG names.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static class UnableToAccessFieldException extends RuntimeException {
        UnableToAccessFieldException(Exception e) { super(e); }
    }

    /**
     * Takes the name as is, where Forge first remaps SRG names to runtime names.
     */
    private static Field find(Class<?> clazz, String name) throws NoSuchFieldException {
        Field f = clazz.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> clazz, E instance, String fieldName) {
        try {
            return (T) find(clazz, fieldName).get(instance);
        } catch (ReflectiveOperationException e) {
            throw new UnableToAccessFieldException(e);
        }
    }

    public static <T, E> void setPrivateValue(Class<? super T> clazz, T instance, E value, String fieldName) {
        try {
            find(clazz, fieldName).set(instance, value);
        } catch (ReflectiveOperationException e) {
            throw new UnableToAccessFieldException(e);
        }
    }
}
