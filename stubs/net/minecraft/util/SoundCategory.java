// Stand-in for Minecraft 1.16.5 (host): sound categories.
package net.minecraft.util;

public enum SoundCategory { MASTER, BLOCKS }
