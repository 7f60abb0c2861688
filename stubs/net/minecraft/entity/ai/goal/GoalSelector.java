// Stand-in for Minecraft 1.16.5 (host): keeps prioritized goals and runs them.
package net.minecraft.entity.ai.goal;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class GoalSelector {
    private final Set<PrioritizedGoal> field_220892_d = new LinkedHashSet<>();

    public void func_75776_a(int priority, Goal goal) { field_220892_d.add(new PrioritizedGoal(priority, goal)); }

    public void func_75774_a() {
        for (PrioritizedGoal p : field_220892_d)
            if (p.func_220773_g() && !p.func_75253_b()) p.func_75251_c();
        for (PrioritizedGoal p : field_220892_d) {
            // shouldExecute is asked before the flag check here, so a blocked goal's test still
            // runs, where the game checks flags first.
            if (p.func_220773_g() || !p.func_75250_a()) continue;
            boolean free = true;
            for (PrioritizedGoal o : field_220892_d)
                if (o.func_220773_g() && o.func_220771_h() <= p.func_220771_h() && conflict(o, p)) free = false;
            if (!free) continue;
            for (PrioritizedGoal o : field_220892_d) if (o.func_220773_g() && conflict(o, p)) o.func_75251_c();
            p.func_75249_e();
        }
        for (PrioritizedGoal p : field_220892_d) if (p.func_220773_g()) p.func_75246_d();
    }

    private static boolean conflict(PrioritizedGoal a, PrioritizedGoal b) { return !Collections.disjoint(a.func_220685_i(), b.func_220685_i()); }
}
