// Stand-in for Forge 36 (host): a lazily resolved optional value.
package net.minecraftforge.common.util;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
    private final Supplier<T> supplier;
    private T value;

    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }

    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(Objects.requireNonNull(supplier)); }

    @SuppressWarnings("unchecked")
    public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

    private T get() {
        if (value == null && supplier != null) value = Objects.requireNonNull(supplier.get(), "LazyOptional supplier returned null");
        return value;
    }

    /**
     * With no invalidate here, presence depends only on whether a supplier was given.
     */
    public boolean isPresent() { return supplier != null; }

    public void ifPresent(Consumer<? super T> consumer) { if (isPresent()) consumer.accept(get()); }
}
