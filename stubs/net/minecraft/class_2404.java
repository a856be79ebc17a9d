// Stand-in for Minecraft's FluidBlock (class_2404).
package net.minecraft;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = class_2741.field_12538;
    protected final class_3609 fluid;
    public class_2404(class_3609 fluid, class_4970.class_2251 settings) { super(settings.method_9634()); this.fluid = fluid; }
    public class_3610 method_9545(class_2680 state) {
        int level = state.method_11654(field_11278);
        // At 8+, Minecraft gives falling fluid instead.
        return level == 0 ? fluid.method_15785() : fluid.method_15728(8 - Math.min(level, 7), false);
    }
}
