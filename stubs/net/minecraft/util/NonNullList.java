// Stand-in for Minecraft 1.16.5 (host): lists without null elements.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    /**
     * This constructor takes no default element, unlike Minecraft's, so clear() here empties the
     * list instead of refilling it with a default.
     */
    protected NonNullList(List<E> list) { this.list = list; }


    @Override public E get(int i) { return list.get(i); }
    @Override public E set(int i, E e) { return list.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, E e) { list.add(i, Objects.requireNonNull(e)); }
    @Override public E remove(int i) { return list.remove(i); }
    @Override public int size() { return list.size(); }
}
