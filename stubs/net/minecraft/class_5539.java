// Stand-in for Minecraft's HeightLimitView (class_5539).
package net.minecraft;

public interface class_5539 {
    /**
     * These limits are fixed here; in the game they vary by dimension.
     */
    default int method_31607() { return -64; }
    default int method_31600() { return 320; }
}
