// Stand-in for Minecraft's Formatting (class_124).
package net.minecraft;

public enum class_124 {
    field_1062, field_1063, field_1064, field_1075, field_1077, field_1078, field_1079, field_1056
}
