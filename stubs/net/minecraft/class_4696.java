// Stand-in for Minecraft's RenderLayers (class_4696).
package net.minecraft;

public class class_4696 {
    public static class_1921 method_23679(class_2680 state) { return state.method_26204() instanceof class_2404 ? new class_1921("translucent", null) : class_1921.method_23577(); }
}
