// Stand-in for Minecraft 1.16.5 (host): client options.
package net.minecraft.client;

public class GameSettings {
    public boolean field_74319_N;
    public boolean field_74330_P;
}
