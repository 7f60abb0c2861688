// Stand-in for Minecraft 1.16.5 (host): path kinds.
package net.minecraft.pathfinding;

public enum PathType { LAND, WATER, AIR }
