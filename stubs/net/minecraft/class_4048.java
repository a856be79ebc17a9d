// Stand-in for Minecraft's EntityDimensions (class_4048).
package net.minecraft;

public record class_4048(float width, float height) {
    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height); }
}
