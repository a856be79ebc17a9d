// Stand-in for Minecraft's GoalSelector (class_1355): starts, ticks and stops goals by priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {}
    private final List<Entry> goals = new ArrayList<>();
    private final List<class_1352> running = new ArrayList<>();
    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }
    public void tick() {
        running.removeIf(g -> { if (g.method_6266()) return false; g.method_6270(); return true; });
        // Every goal that can start is started, unlike Minecraft, where goals with higher priority
        // block others that need the same controls.
        for (Entry e : goals) if (!running.contains(e.goal) && e.goal.method_6264()) { e.goal.method_6269(); running.add(e.goal); }
        for (class_1352 g : running) g.method_6268();
    }
}
