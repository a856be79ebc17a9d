// Stand-in for Minecraft's LootPool (class_55).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    private final class_5658 rolls;
    private final List<class_5341> conditions;
    private final List<class_79> entries;
    private class_55(class_5658 rolls, List<class_5341> conditions, List<class_79> entries) { this.rolls = rolls; this.conditions = conditions; this.entries = entries; }
    public static class_56 method_347() { return new class_56(); }
    public void addGeneratedLoot(List<class_1799> out, class_5819 random) {
        // Conditions are tested on every roll and entries picked uniformly; Minecraft tests
        // conditions once per pool and weighs entries.
        for (int i = 0; i < (int) rolls.method_32454(random); i++)
            if (!entries.isEmpty() && conditions.stream().allMatch(c -> c.test(random))) out.add(entries.get(random.method_43048(entries.size())).generate());
    }

    public static class class_56 {
        private class_5658 rolls = class_44.method_32448(1);
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_79> entries = new ArrayList<>();
        public class_56 method_352(class_5658 rolls) { this.rolls = rolls; return this; }
        public class_56 method_356(class_5341.class_210 condition) { conditions.add(condition.build()); return this; }
        public class_56 method_351(class_79.class_80<?> entry) { entries.add(entry.build()); return this; }
        public class_55 method_355() { return new class_55(rolls, conditions, entries); }
    }
}
