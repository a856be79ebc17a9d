// Stand-in for Minecraft's ItemStack (class_1799): item, count and NBT.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;
    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int n) { count += n; }
    public void method_7934(int n) { count -= n; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public boolean method_31574(class_1792 i) { return method_7909() == i; }
    public class_2487 method_7969() { return nbt; }
    public class_2487 method_7948() { if (nbt == null) nbt = new class_2487(); return nbt; }
    /**
     * The copy shares this stack's NBT compound, unlike Minecraft, which gives the copy its own
     * copy of the NBT.
     */
    public class_1799 method_7972() { class_1799 c = new class_1799(item, count); c.nbt = nbt; return c; }
    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        out.method_10569("Count", method_7947());
        if (nbt != null) out.method_10566("tag", nbt);
        return out;
    }
    public static class_1799 method_7915(class_2487 in) {
        class_1792 item = in.method_10545("id") ? class_7923.field_41178.method_10223(new class_2960(in.method_10558("id"))) : null;
        class_1799 stack = new class_1799(item, in.method_10550("Count"));
        if (in.method_10573("tag", 10)) stack.nbt = in.method_10562("tag");
        return stack;
    }
    @Override public String toString() { return method_7947() + " " + class_7923.field_41178.method_10221(method_7909()); }
}
