// Stand-in for Minecraft's DataTracker (class_2945): one value per TrackedData.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values = new HashMap<>();
    public class_2945(class_1297 entity) {}
    /**
     * Ids come from one counter shared by all classes, unlike Minecraft, which numbers them
     * separately for each entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) { return new class_2940<>(nextId++); }
    public <T> void method_12784(class_2940<T> key, T value) {
        if (values.containsKey(key)) throw new IllegalArgumentException("Duplicate id value for " + key);
        values.put(key, value);
    }
    @SuppressWarnings("unchecked") public <T> T method_12789(class_2940<T> key) { return (T) values.get(key); }
    public <T> void method_12778(class_2940<T> key, T value) {
        if (!values.containsKey(key)) throw new IllegalArgumentException("Unknown data " + key);
        values.put(key, value);
    }
}
