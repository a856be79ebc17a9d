// Stand-in for Minecraft's ItemEntity (class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }
    public void method_6979(class_1799 stack) { this.stack = stack; }
    public class_1799 method_6983() { return stack; }
    protected void method_5693() {}
    /**
     * Only Item is read; Minecraft also restores age and health.
     */
    protected void method_5749(class_2487 nbt) { stack = class_1799.method_7915(nbt.method_10562("Item")); }
    protected void method_5652(class_2487 nbt) { nbt.method_10566("Item", stack.method_7953(new class_2487())); }
}
