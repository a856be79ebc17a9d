// Stand-in for Minecraft's ChunkRegion (class_3233): the world being generated.
package net.minecraft;

public class class_3233 {
    public final class_3218 world;
    public class_3233(class_3218 world) { this.world = world; }
}
