// Stand-in for Forge 36 (host): event bus that dispatches by event type, generic type and priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private static final class Listener {
        final Class<?> type; final Type generic; final EventPriority priority; final boolean receiveCanceled;
        final Consumer<Event> action; final Object owner;

        Listener(Class<?> type, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> action, Object owner) {
            this.type = type; this.generic = generic; this.priority = priority; this.receiveCanceled = receiveCanceled;
            this.action = action; this.owner = owner;
        }
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Class<?> c = statics ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            // This picks up non-public @SubscribeEvent methods through setAccessible, whereas
            // Forge's bus looks only at public methods.
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
                m.setAccessible(true);
                Type param = m.getGenericParameterTypes()[0], generic = null;
                if (param instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
                    generic = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                    if (generic instanceof WildcardType) generic = null;
                }
                Object instance = statics ? null : target;
                add(m.getParameterTypes()[0], generic, sub.priority(), sub.receiveCanceled(), e -> invoke(m, instance, e), target);
            }
        }
    }

    private static void invoke(Method m, Object instance, Event event) {
        try {
            m.invoke(instance, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, consumer); }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        // Forge rejects a GenericEvent listener passed to addListener and asks for
        // addGenericListener; this stub accepts it with no generic filter.
        if (type == TypeResolver.Unknown.class || !Event.class.isAssignableFrom(type))
            throw new IllegalStateException("Cannot resolve the event type of " + consumer);
        add(type, null, priority, false, e -> consumer.accept((T) e), consumer);
    }

    private void add(Class<?> type, Type generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> action, Object owner) {
        Listener l = new Listener(type, generic, priority, receiveCanceled, action, owner);
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= priority.ordinal()) i++;
        listeners.add(i, l);
    }

    @Override
    public boolean post(Event event) {
        Type generic = event instanceof GenericEvent ? ((GenericEvent<?>) event).getGenericType() : null;
        for (Listener l : listeners) {
            if (!l.type.isInstance(event) || (l.generic != null && !l.generic.equals(generic))) continue;
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.action.accept(event);
        }
        return event.isCanceled();
    }
}
