// Stand-in for Minecraft 1.16.5 (host): a scoreboard objective.
package net.minecraft.scoreboard;

public class ScoreObjective {
    private final String name;

    public ScoreObjective(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
