// Stand-in for Minecraft's MobEntity (class_1308).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final Map<class_1304, Float> dropChances = new EnumMap<>(class_1304.class);
    private class_1309 target;
    private boolean aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {}
    public static class_5132.class_5133 method_26828() { return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23717, 16); }
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data, class_2487 nbt) {
        method_5964(world.method_8409(), difficulty);
        return data;
    }
    protected void method_5964(class_5819 random, class_1266 difficulty) {}
    public void method_5946(class_1304 slot, float chance) { dropChances.put(slot, chance); }
    public float method_5929(class_1304 slot) { return dropChances.getOrDefault(slot, 0.085f); }
    public void method_5971() {}
    public void method_5977(boolean disabled) { aiDisabled = disabled; }
    public void method_5980(class_1309 target) { this.target = target; }
    public class_1309 method_5968() { return target; }

    public void method_5773() {
        super.method_5773();
        // Falls a fixed 0.5 blocks each tick while airborne, unlike Minecraft, whose gravity
        // builds up velocity over ticks.
        if (!noGravity && !onGround) method_5784(class_1313.field_6308, new class_243(0, -0.5, 0));
    }
    public void method_6007() {
        if (!aiDisabled) { field_6185.tick(); field_6201.tick(); }
        super.method_6007();
    }
}
