// Stand-in for Minecraft's GoalSelector: runs, by priority, each goal that can start.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        this.goals.add(Map.entry(priority, goal));
        this.goals.sort(Map.Entry.comparingByKey());
    }

    public void tick() {
        for (Map.Entry<Integer, class_1352> entry : this.goals) {
            if (entry.getValue().method_6264()) entry.getValue().method_6268();
        }
    }
}
