// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
    /**
     * Exact sine; Minecraft uses a lookup table.
     */
    public static float method_15374(float v) { return (float) Math.sin(v); }
    public static float method_15362(float v) { return (float) Math.cos(v); }
    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static float method_17821(float delta, float start, float end) {
        float d = ((end - start) % 360 + 540) % 360 - 180;
        return start + delta * d;
    }
}
