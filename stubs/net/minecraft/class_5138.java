// Stand-in for Minecraft's StructureAccessor (class_5138): finds structure starts in the world's loaded chunks.
package net.minecraft;

public class class_5138 {
    public static final class_2378<class_3195> STRUCTURES = new class_2378<>();
    static { class_2378.method_10230(STRUCTURES, new class_2960("woodland_mansion"), new class_3223()); }
    private final class_3218 world;
    public class_5138(class_3218 world) { this.world = world; }
    public class_3449 method_41034(class_2338 pos, class_5321<class_3195> key) {
        for (class_2818 chunk : world.loadedChunks())
            for (var e : chunk.method_12016().entrySet())
                if (key.method_29177().equals(STRUCTURES.method_10221(e.getKey())) && e.getValue().method_14969().method_14662(pos)) return e.getValue();
        // This stub gives null when nothing matches; Minecraft returns the empty default structure
        // start.
        return null;
    }
}
