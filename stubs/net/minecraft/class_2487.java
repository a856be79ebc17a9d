// Stand-in for Minecraft's NbtCompound (class_2487): a map of values, typed by NBT ids.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public byte method_10711() { return 10; }
    private static int typeOf(Object v) { return v instanceof class_2520 e ? e.method_10711() : v instanceof Boolean ? 1 : v instanceof Integer ? 3 : v instanceof String ? 8 : v instanceof int[] ? 11 : 0; }
    public Set<String> method_10541() { return values.keySet(); }
    public boolean method_10545(String key) { return values.containsKey(key); }
    /**
     * Type 99, any number in Minecraft, matches nothing here.
     */
    public boolean method_10573(String key, int type) { return values.containsKey(key) && typeOf(values.get(key)) == type; }
    /**
     * Returns the value stored, where Minecraft returns the one replaced.
     */
    public class_2520 method_10566(String key, class_2520 v) { values.put(key, v); return v; }
    public void method_10569(String key, int v) { values.put(key, v); }
    public void method_10556(String key, boolean v) { values.put(key, v); }
    public void method_10582(String key, String v) { values.put(key, v); }
    public void method_25927(String key, UUID v) { values.put(key, new int[]{(int) (v.getMostSignificantBits() >> 32), (int) v.getMostSignificantBits(), (int) (v.getLeastSignificantBits() >> 32), (int) v.getLeastSignificantBits()}); }
    /**
     * Only Integer values count; Minecraft reads any number, booleans included, as an int.
     */
    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public boolean method_10577(String key) { return values.get(key) instanceof Boolean b && b; }
    public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
    public boolean method_25928(String key) { return values.get(key) instanceof int[] a && a.length == 4; }
    public UUID method_25926(String key) {
        int[] a = (int[]) values.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xffffffffL, (long) a[2] << 32 | a[3] & 0xffffffffL);
    }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public class_2499 method_10554(String key, int type) { return values.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type) ? l : new class_2499(); }
    @Override public String toString() { return values.toString(); }
}
