// Stand-in for Minecraft's EntityAttributeModifier (class_1322).
package net.minecraft;

import java.util.UUID;

public record class_1322(UUID id, String name, double value, class_1323 operation) {
    public double method_6186() { return value; }
    public class_1323 method_6182() { return operation; }

    public enum class_1323 { field_6328 }
}
