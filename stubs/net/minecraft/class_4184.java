// Stand-in for Minecraft's Camera (class_4184): at its focused entity's eyes.
package net.minecraft;

public class class_4184 {
    private class_1297 focused;
    public void update(class_1297 entity) { focused = entity; }
    public class_1297 method_19331() { return focused; }
    public class_243 method_19326() { return focused.method_5836(1); }
    /**
     * This stub returns only water or none; Minecraft also reports lava and powder snow.
     */
    public class_5636 method_19334() {
        class_3611 f = focused.method_37908().method_8316(class_2338.method_49638(method_19326())).method_15772();
        return f != null && class_3486.field_15517.contains(class_7923.field_41173.method_10221(f)) ? class_5636.field_27886 : class_5636.field_27888;
    }
}
