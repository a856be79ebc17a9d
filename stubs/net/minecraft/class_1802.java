// Stand-in for Minecraft's Items (class_1802).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8575 = register("player_head", new class_1747(block("player_head"), new class_1792.class_1793()));
    public static final class_1792 field_8137 = register("nether_star", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8407 = register("paper", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_22021 = register("netherite_scrap", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8091 = register("wooden_sword", new class_1829(class_1834.field_8922, 3, -2.4f, new class_1792.class_1793()));
    public static final class_1792 field_20391 = register("stone", new class_1747(class_2246.field_10340, new class_1792.class_1793()));
    /**
     * A plain item with a stack size of 1, unlike Minecraft's axe, which has durability and attack
     * modifiers.
     */
    public static final class_1792 field_8475 = register("iron_axe", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    private static class_2248 block(String id) { return class_2246.field_10124 != null ? class_7923.field_41175.method_10223(new class_2960(id)) : null; }
    private static class_1792 register(String id, class_1792 item) { return class_2378.method_10230(class_7923.field_41178, new class_2960(id), item); }
}
