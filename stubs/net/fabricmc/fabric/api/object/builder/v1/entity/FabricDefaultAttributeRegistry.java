// Stand-in for Fabric API's FabricDefaultAttributeRegistry: default attributes per entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();
    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) { DEFAULTS.put(type, builder.method_26866()); }
    /**
     * Fabric's registry has no get; this lookup gives null for unregistered types or attributes.
     */
    public static Double get(class_1299<?> type, class_1320 attribute) {
        class_5132 c = DEFAULTS.get(type);
        return c != null && c.method_27310(attribute) ? c.method_26864(attribute) : null;
    }
}
