// Stand-in for Minecraft's BakedModelManager (class_1092): a model per item, plus the models plugins added, baked from assets/*/models.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1092 {
    public static final class_1087 MISSING = new class_1087(new class_2960("builtin/missing"));
    private final Map<class_2960, class_1087> extra = new HashMap<>();
    private static class_1087 bake(class_2960 file) {
        return class_1092.class.getClassLoader().getResource("assets/" + file.method_12836() + "/models/" + file.method_12832() + ".json") != null ? new class_1087(file) : MISSING;
    }
    public void addModel(class_2960 id) { extra.put(id, bake(id)); }
    public class_1087 method_4742(class_1091 id) {
        // Only #inventory ids of registered items bake here; the game bakes block-state variants
        // too.
        return id.toString().endsWith("#inventory") && class_7923.field_41178.method_10223(id) != null ? new class_1087(new class_2960(id.method_12836(), "item/" + id.method_12832())) : MISSING;
    }
    public class_1087 getModel(class_2960 id) { return extra.getOrDefault(id, MISSING); }
}
