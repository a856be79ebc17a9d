// Stand-in for Minecraft's LivingEntity (class_1309).
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    public float field_6241, field_6250, field_6283;
    protected final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private float health;
    private class_1309 attacker, attacking;
    private int lastAttackedTime, age;
    protected boolean dead, field_6282;
    public float handSwingProgress;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    protected void method_5693() {}
    protected void method_5749(class_2487 nbt) { health = nbt.method_10545("Health") ? Float.parseFloat(nbt.method_10558("Health")) : health; }
    protected void method_5652(class_2487 nbt) { nbt.method_10582("Health", Float.toString(health)); }

    public void method_5773() {
        super.method_5773();
        age++;
        method_6007();
    }
    public void method_5670() {
        super.method_5670();
        // Dead non-players are removed on the next base tick; Minecraft plays a 20-tick death
        // animation first.
        if (dead && !(this instanceof class_1657)) method_5650(class_5529.field_26998);
    }
    public void method_6007() { method_6091(new class_243(0, 0, field_6250)); }
    public void method_6091(class_243 input) {
        method_18799(method_18798().method_1019(input.method_1021(0.1)));
        method_5784(class_1313.field_6308, method_18798());
    }
    public boolean method_6123() { return false; }
    public void method_6100(boolean jumping) { field_6282 = jumping; }

    /**
     * Reads the registered default only; Minecraft uses the live attribute value, modifiers
     * included.
     */
    public float method_6063() {
        Double max = FabricDefaultAttributeRegistry.get(type, class_5134.field_23716);
        return max != null ? max.floatValue() : 20f;
    }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public boolean method_5805() { return super.method_5805() && health > 0; }
    /**
     * Health drops by the full amount; Minecraft first applies armor, effects and the hurt
     * cooldown.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source) || dead || method_5753() && source.isFire()) return false;
        if (source.method_5529() instanceof class_1309 l) { attacker = l; lastAttackedTime = age; }
        method_6033(health - amount);
        if (health <= 0) method_6078(source);
        return true;
    }
    public void method_5768() { method_5643(new class_1282("generic_kill", null), Float.MAX_VALUE); }
    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        method_16077(source, source.method_5529() instanceof class_1657);
        // Looting is always 0 here; Minecraft passes the attacker's looting level.
        method_6099(source, 0, true);
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }
    protected void method_16077(class_1282 source, boolean causedByPlayer) {}
    protected void method_6099(class_1282 source, int looting, boolean allowDrops) {}
    public boolean method_29504() { return dead; }

    public class_1309 method_6065() { return attacker; }
    public int method_6117() { return lastAttackedTime; }
    public class_1309 method_6052() { return attacking; }
    protected void onAttacking(class_1297 target) { if (target instanceof class_1309 l) attacking = l; }
    public boolean method_18395(class_1309 target) { return target.method_5805(); }
    public boolean method_5999() { return false; }
    public float method_6055(float tickDelta) { return handSwingProgress; }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }

    /**
     * Replaces any effect of the same type; Minecraft keeps the stronger or longer one and may
     * refuse.
     */
    public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
    public class_1293 method_6112(class_1291 type) { return effects.get(type); }
}
