// Stand-in for Minecraft 1.16.5 (host): a scoreboard's objectives by display slot (1 = sidebar).
package net.minecraft.scoreboard;

public class Scoreboard {
    private final ScoreObjective[] displaySlots = new ScoreObjective[19];

    public void func_96530_a(int slot, ScoreObjective objective) { displaySlots[slot] = objective; }

    public ScoreObjective func_96539_a(int slot) { return displaySlots[slot]; }
}
