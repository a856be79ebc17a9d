// Stand-in for Minecraft's FlowableFluid (class_3609).
package net.minecraft;

public abstract class class_3609 extends class_3611 {
    public abstract class_3611 method_15750();
    public abstract class_3611 method_15751();
    protected abstract boolean method_15737(class_1937 world);
    public abstract int method_15733(class_4538 world);
    public abstract int method_15739(class_4538 world);
    public int method_15741(class_3610 state) { return state.method_15771() ? 0 : 8 - Math.min(state.method_15761(), 8); }
    /**
     * falling is ignored, whereas Minecraft also sets the falling property from it.
     */
    public class_3610 method_15728(int level, boolean falling) { return method_15750().method_15785().method_11657(class_2741.field_12490, level); }
}
