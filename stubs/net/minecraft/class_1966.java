// Stand-in for Minecraft's BiomeSource (class_1966): keeps its JSON description.
package net.minecraft;

public record class_1966(String description) {}
