// Stand-in for Minecraft's ToolMaterials (class_1834).
package net.minecraft;

public enum class_1834 implements class_1832 { field_8922, field_22033 }
