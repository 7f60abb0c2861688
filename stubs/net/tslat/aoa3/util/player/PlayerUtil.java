// Stand-in for the Advent of Ascension (AoA) mod: the skill XP table.
package net.tslat.aoa3.util.player;

public final class PlayerUtil {
    public static float getXpRequiredForNextLevel(int level) {
        if (level < 1 || level >= 1000) return 0;
        return (float) Math.floor((level + 300 * Math.pow(2, level / 70.0)) / 4);
    }
}
