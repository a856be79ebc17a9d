// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1632> field_6117 = register("vindicator", class_1632::new, class_1311.field_6302, 0.6f, 1.95f);
    public static final class_1299<class_7298> field_38384 = register("allay", class_7298::new, class_1311.field_6302, 0.35f, 0.6f);
    public static final class_1299<class_1564> field_6090 = register("evoker", class_1564::new, class_1311.field_6302, 0.6f, 1.95f);
    static { register("zombie", class_1642::new, class_1311.field_6302, 0.6f, 1.95f); }
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, class_1311.field_17715, 0.25f, 0.25f);
    /**
     * A null factory makes create throw NullPointerException here; Minecraft's player type gives
     * null.
     */
    public static final class_1299<class_3222> field_6097 = register("player", null, class_1311.field_17715, 0.6f, 1.8f);
    private final class_4049<T> factory;
    public final class_4048 dimensions;
    public final boolean fireImmune;
    /**
     * The spawn group is not kept; Minecraft stores it for getSpawnGroup.
     */
    public class_1299(class_4049<T> factory, class_1311 group, class_4048 dimensions, boolean fireImmune) { this.factory = factory; this.dimensions = dimensions; this.fireImmune = fireImmune; }
    private static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_1311 group, float w, float h) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(factory, group, class_4048.method_18385(w, h), false));
    }
    public T method_5883(class_1937 world) { return factory.method_4193(this, world); }

    public interface class_4049<T extends class_1297> {
        T method_4193(class_1299<T> type, class_1937 world);
    }
}
