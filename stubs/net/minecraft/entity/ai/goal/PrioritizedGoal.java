// Stand-in for Minecraft 1.16.5 (host): a goal with its priority and running state.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

/**
 * Equality is by identity here, so a goal added twice gets two entries, where the game compares
 * the wrapped goal.
 */
public class PrioritizedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public PrioritizedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

    public boolean func_75250_a() { return goal.func_75250_a(); }
    public boolean func_75253_b() { return goal.func_75253_b(); }
    public void func_75249_e() { if (!running) { running = true; goal.func_75249_e(); } }
    public void func_75251_c() { if (running) { running = false; goal.func_75251_c(); } }
    public void func_75246_d() { goal.func_75246_d(); }
    public EnumSet<Goal.Flag> func_220685_i() { return goal.func_220685_i(); }
    public boolean func_220773_g() { return running; }
    public int func_220771_h() { return priority; }
    public Goal func_220772_j() { return goal; }
}
