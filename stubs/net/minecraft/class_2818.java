// Stand-in for Minecraft's WorldChunk (class_2818).
package net.minecraft;

public class class_2818 extends class_2791 {
    public final class_1937 world;
    public class_2818(class_1937 world, class_1923 pos) { super(pos); this.world = world; }
}
