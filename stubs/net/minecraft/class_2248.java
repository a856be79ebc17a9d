// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this, java.util.Map.of());
    public class_2248(class_4970.class_2251 settings) { super(settings); }
    public class_2680 method_9564() { return defaultState; }
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) { return new class_265(new class_238(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)); }
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {}
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return null; }
    /**
     * Item with the block's id, or null; Minecraft returns air when none.
     */
    public class_1792 method_8389() { return class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this)); }
}
