// Stand-in for Minecraft's BlockState (class_2680): a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    public boolean method_26212(class_1922 world, class_2338 pos) { return block.settings.collidable && block.settings.opaque; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(class_7923.field_41175.method_10221(block)); }
    public class_3610 method_26227() { return block.method_9545(this); }
    public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) { return block.method_9534(this, world, hit.method_17777(), player, hand, hit); }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return values.containsKey(property) ? (T) values.get(property) : property.def; }
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> v = new HashMap<>(values);
        v.put(property, value);
        return new class_2680(block, v);
    }
    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
}
