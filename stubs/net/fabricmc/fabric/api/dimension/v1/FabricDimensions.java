// Stand-in for Fabric API's FabricDimensions.
package net.fabricmc.fabric.api.dimension.v1;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;

public final class FabricDimensions {
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> E teleport(E entity, class_3218 destination, class_5454 target) {
        // Only players change world here; Fabric API moves every entity.
        if (entity instanceof class_3222 player) player.moveToWorld(destination);
        entity.method_5808(target.field_25879.field_1352, target.field_25879.field_1351, target.field_25879.field_1350, target.field_25881, target.field_25882);
        entity.method_18799(target.field_25880);
        return entity;
    }
}
