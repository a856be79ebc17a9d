// Stand-in for Minecraft's TrackedData (class_2940).
package net.minecraft;

public record class_2940<T>(int id) {}
