// Stand-in for Minecraft's DefaultAttributeContainer (class_5132).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Double> values;
    private class_5132(Map<class_1320, Double> values) { this.values = values; }
    public boolean method_27310(class_1320 attribute) { return values.containsKey(attribute); }
    /**
     * Missing attribute throws NullPointerException here; Minecraft throws
     * IllegalArgumentException.
     */
    public double method_26864(class_1320 attribute) { return values.get(attribute); }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new HashMap<>();
        public class_5133 method_26868(class_1320 attribute, double value) { values.put(attribute, value); return this; }
        public class_5132 method_26866() { return new class_5132(new HashMap<>(values)); }
    }
}
