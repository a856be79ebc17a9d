// Stand-in for Minecraft's FluidState (class_3610): a fluid and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3610 {
    public static final class_3610 EMPTY = new class_3610(null, Map.of());
    private final class_3611 fluid;
    private final Map<class_2769<?>, Comparable<?>> values;
    public class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> values) { this.fluid = fluid; this.values = values; }
    public class_3611 method_15772() { return fluid; }
    public boolean method_15769() { return fluid == null; }
    public boolean method_39360(class_3611 f) { return fluid == f; }
    public boolean method_15771() { return fluid != null && fluid.method_15793(this); }
    public int method_15761() { return fluid == null ? 0 : fluid.method_15779(this); }
    public class_2680 method_15759() { return fluid == null ? class_2246.field_10124.method_9564() : fluid.method_15790(this); }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return values.containsKey(property) ? (T) values.get(property) : property.def; }
    public <T extends Comparable<T>, V extends T> class_3610 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> v = new HashMap<>(values);
        v.put(property, value);
        return new class_3610(fluid, v);
    }
}
