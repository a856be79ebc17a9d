// Stand-in for Minecraft's ItemRenderer (class_918): records the model it draws.
package net.minecraft;

public class class_918 {
    private final class_763 field_4732;
    public class_1087 lastDrawn;
    public class_918(class_763 models) { this.field_4732 = models; }
    public class_763 method_4012() { return field_4732; }
    /**
     * Records the model; Minecraft's renders it.
     */
    public void method_23179(class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vcp, int light, int overlay, class_1087 model) { lastDrawn = model; }
}
