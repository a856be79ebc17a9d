// Stand-in for Minecraft's WaterFluid (class_3621).
package net.minecraft;

public abstract class class_3621 extends class_3609 {
    public class_3611 method_15750() { return class_3612.field_15909; }
    public class_3611 method_15751() { return class_3612.field_15910; }
    /**
     * The bucket item is null in this stub, while Minecraft's water gives the water bucket.
     */
    public class_1792 method_15774() { return null; }
    public class_2680 method_15790(class_3610 state) { return class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, method_15741(state)); }
    public boolean method_15780(class_3611 fluid) { return fluid == class_3612.field_15910 || fluid == class_3612.field_15909; }
    protected boolean method_15737(class_1937 world) { return true; }
    public int method_15733(class_4538 world) { return 4; }
    public int method_15739(class_4538 world) { return 1; }

    public static class class_3623 extends class_3621 {
        public int method_15779(class_3610 state) { return 8; }
        public boolean method_15793(class_3610 state) { return true; }
    }
    public static class class_3622 extends class_3621 {
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) { builder.method_11667(class_2741.field_12490); }
        public int method_15779(class_3610 state) { return state.method_11654(class_2741.field_12490); }
        public boolean method_15793(class_3610 state) { return false; }
    }
}
