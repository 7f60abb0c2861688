// Stand-in for Forge 36 (host): inter-mod messages, kept per receiving mod until read.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
    /**
     * Forge's IMCMessage also records the sending mod's id; this stub keeps only method and
     * supplier.
     */
    public static final class IMCMessage {
        private final String method;
        private final Supplier<?> thing;

        IMCMessage(String method, Supplier<?> thing) { this.method = method; this.thing = thing; }

        public String getMethod() { return method; }
        @SuppressWarnings("unchecked")
        public <T> Supplier<T> getMessageSupplier() { return (Supplier<T>) thing; }
    }

    private static final Map<String, List<IMCMessage>> MESSAGES = new LinkedHashMap<>();

    public static synchronized boolean sendTo(String modId, String method, Supplier<?> thing) {
        if (!ModList.get().isLoaded(modId)) return false;
        MESSAGES.computeIfAbsent(modId, k -> new ArrayList<>()).add(new IMCMessage(method, thing));
        return true;
    }

    public static synchronized Stream<IMCMessage> getMessages(String modId) {
        List<IMCMessage> list = MESSAGES.remove(modId);
        return list == null ? Stream.empty() : list.stream();
    }
}
