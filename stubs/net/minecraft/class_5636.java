// Stand-in for Minecraft's CameraSubmersionType (class_5636).
package net.minecraft;

public enum class_5636 {
    field_27886, field_27888
}
