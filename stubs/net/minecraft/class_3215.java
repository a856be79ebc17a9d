// Stand-in for Minecraft's ServerChunkManager (class_3215).
package net.minecraft;

public class class_3215 {
    private final class_3218 world;
    public class_3215(class_3218 world) { this.world = world; }
    public class_2818 method_21730(int x, int z) {
        for (class_2818 c : world.loadedChunks()) if (c.method_12004().field_9181 == x && c.method_12004().field_9180 == z) return c;
        return null;
    }
}
