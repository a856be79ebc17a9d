// Stand-in for Minecraft's GenerationStep (class_2893).
package net.minecraft;

public class class_2893 {
    public enum class_2894 { field_13169 }
}
