// Stand-in for Minecraft's Blocks (class_2246).
package net.minecraft;

public class class_2246 {
    /**
     * Settings here carry no hardness, sounds or map colors, unlike Minecraft's block definitions.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637()));
    public static final class_2248 field_16331 = register("fletching_table", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10211 = register("bamboo", new class_2248(class_4970.class_2251.method_9637().method_22488()));
    public static final class_2248 field_10108 = register("bamboo_sapling", new class_2248(class_4970.class_2251.method_9637().method_9634()));
    static {
        register("oak_door", new class_2323(class_4970.class_2251.method_9637()));
        register("oak_trapdoor", new class_2533(class_4970.class_2251.method_9637()));
        register("player_head", new class_2484(class_2484.class_2486.field_11510, class_4970.class_2251.method_9637()));
        register("oak_log", new class_2248(class_4970.class_2251.method_9637()));
        register("oak_leaves", new class_2248(class_4970.class_2251.method_9637().method_22488()));
    }
    private static class_2248 register(String id, class_2248 block) { return class_2378.method_10230(class_7923.field_41175, new class_2960(id), block); }
}
