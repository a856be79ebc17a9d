// Stand-in for Minecraft's FluidState (class_3610): a fluid and its property values.
package net.minecraft;

import java.util.Map;

public class class_3610 extends class_2688<class_3611, class_3610> {
    public static final class_3610 EMPTY = new class_3610(null, Map.of());
    public class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> values) { super(fluid, values); }
    protected class_3610 copy(Map<class_2769<?>, Comparable<?>> values) { return new class_3610(owner, values); }
    /**
     * Returns null for the empty state; Minecraft returns the empty fluid.
     */
    public class_3611 method_15772() { return owner; }
    public boolean method_15769() { return owner == null; }
    public boolean method_39360(class_3611 f) { return owner == f; }
    public boolean method_15771() { return owner != null && owner.method_15793(this); }
    public int method_15761() { return owner == null ? 0 : owner.method_15779(this); }
    public class_2680 method_15759() { return owner == null ? class_2246.field_10124.method_9564() : owner.method_15790(this); }
}
