// Stand-in for Minecraft's State (class_2688): an owner and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> values;
    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }
    protected abstract S copy(Map<class_2769<?>, Comparable<?>> values);
    /**
     * A property the state lacks gives its default here and can be added by the next method,
     * whereas Minecraft throws in both cases.
     */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return values.containsKey(property) ? (T) values.get(property) : property.def; }
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> v = new HashMap<>(values);
        v.put(property, value);
        return copy(v);
    }
    @Override public boolean equals(Object o) { return o instanceof class_2688<?, ?> s && s.owner == owner && s.values.equals(values); }
    @Override public int hashCode() { return System.identityHashCode(owner) * 31 + values.hashCode(); }
}
