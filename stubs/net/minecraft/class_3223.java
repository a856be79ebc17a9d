// Stand-in for Minecraft's WoodlandMansionStructure (class_3223).
package net.minecraft;

public class class_3223 extends class_3195 {
}
