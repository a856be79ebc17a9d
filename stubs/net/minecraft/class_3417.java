// Stand-in for Minecraft's SoundEvents (class_3417).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14649 = new class_3414(new class_2960("entity.player.attack.knockback"));
    public static final class_3414 field_14792 = new class_3414(new class_2960("entity.evoker.prepare_summon"));
    public static final class_3414 field_14981 = new class_3414(new class_2960("block.portal.trigger"));
    public static final class_3414 field_15026 = new class_3414(new class_2960("block.stone.break"));
    public static final class_3414 field_15119 = new class_3414(new class_2960("entity.villager.work_fletcher"));
    public static final class_3414 field_15145 = new class_3414(new class_2960("entity.player.attack.crit"));
    public static final class_3414 field_15173 = new class_3414(new class_2960("block.bubble_column.upwards_inside"));
    public static final class_3414 field_19197 = new class_3414(new class_2960("block.respawn_anchor.deplete"));
}
