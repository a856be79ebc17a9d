// Stand-in for Minecraft's ResourceManager (class_3300).
package net.minecraft;

public interface class_3300 {}
