// Stand-in for Minecraft's DamageTypeTags (class_8103).
package net.minecraft;

public class class_8103 {
    public static final class_6862<String> field_42246 = new class_6862<>("damage_type", new class_2960("is_fire"), "in_fire", "on_fire", "lava", "hot_floor", "fireball");
}
