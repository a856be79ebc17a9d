// Stand-in for Minecraft's PlayerEntity (class_1657).
package net.minecraft;

import com.google.common.collect.Multimap;
import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    public int shieldDisabledTicks;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        this.uuid = profile.getId();
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0);
    }

    public GameProfile method_7334() { return profile; }
    public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); }
    public class_1661 method_31548() { return inventory; }
    public abstract boolean method_7337();
    public abstract void method_7353(class_2561 message, boolean actionBar);
    public void method_7284(boolean sprinting) { shieldDisabledTicks = 100; }
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) { return method_5775(stack); }

    public class_1799 method_6118(class_1304 slot) { return slot == class_1304.field_6173 ? inventory.main.get(inventory.selectedSlot) : super.method_6118(slot); }
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.main.set(inventory.selectedSlot, stack); else super.method_5673(slot, stack);
    }

    public void method_7324(class_1297 target) {
        class_1799 stack = method_6047();
        // Damage is 1 plus only the held item's additive attack-damage modifiers, unlike
        // Minecraft, which also applies attack cooldown, critical hits and enchantments.
        float damage = 1;
        Multimap<class_1320, class_1322> modifiers = stack.method_7909().method_7844(class_1304.field_6173);
        for (class_1322 m : modifiers.get(class_5134.field_23721)) if (m.method_6182() == class_1322.class_1323.field_6328) damage += m.method_6186();
        if (target.method_5643(new class_1282("player", this), damage) && target instanceof class_1309 living) {
            onAttacking(living);
            stack.method_7909().method_7873(stack, living, this);
        }
    }
}
