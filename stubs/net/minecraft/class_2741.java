// Stand-in for Minecraft's Properties (class_2741).
package net.minecraft;

public class class_2741 {
    public static final class_2758 field_12490 = class_2758.method_11867("level", 1, 8);
    public static final class_2758 field_12538 = class_2758.method_11867("level", 0, 15);
    public static final class_2746 field_12537 = class_2746.method_11825("open");
}
