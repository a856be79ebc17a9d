// Stand-in for Minecraft's VerticalBlockSample (class_4966).
package net.minecraft;

public class class_4966 {
}
