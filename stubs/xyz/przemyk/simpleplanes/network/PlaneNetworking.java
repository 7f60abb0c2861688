// Stand-in for the SimplePlanes mod: its network channel; with no network, packets sent are kept.
package xyz.przemyk.simpleplanes.network;

import java.util.ArrayList;
import java.util.List;

public class PlaneNetworking {
    public static final Channel INSTANCE = new Channel();

    public static class Channel {
        public final List<Object> sentToServer = new ArrayList<>();

        public void sendToServer(Object packet) { sentToServer.add(packet); }
    }
}
