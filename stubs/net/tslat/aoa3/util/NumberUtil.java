// Stand-in for the Advent of Ascension (AoA) mod: number helpers.
package net.tslat.aoa3.util;

public final class NumberUtil {
    public static int RGB(int red, int green, int blue) { return 0xFF000000 | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF; }
}
