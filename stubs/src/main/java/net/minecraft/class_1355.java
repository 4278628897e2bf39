// Stand-in for Minecraft's net.minecraft.entity.ai.goal.GoalSelector (GoalSelector): runs goals by priority, starting and stopping them.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }
    }

    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }

    /**
     * Starts every goal that can start, with no control flags, so goals never block or preempt
     * each other as they do in Minecraft.
     */
    public void tick() {
        for (Entry e : goals) {
            if (e.running) {
                if (e.goal.shouldContinue()) e.goal.tick();
                else { e.goal.stop(); e.running = false; }
            } else if (e.goal.canStart()) {
                e.goal.start();
                e.running = true;
            }
        }
    }
}
