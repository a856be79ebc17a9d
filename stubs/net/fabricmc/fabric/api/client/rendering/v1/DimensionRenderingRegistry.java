// Stand-in for Fabric API's DimensionRenderingRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1937;
import net.minecraft.class_5321;

public final class DimensionRenderingRegistry {
    private static final Map<class_5321<class_1937>, SkyRenderer> SKY = new HashMap<>();
    public static void registerSkyRenderer(class_5321<class_1937> key, SkyRenderer renderer) { SKY.put(key, renderer); }
    public static SkyRenderer getSkyRenderer(class_5321<class_1937> key) { return SKY.get(key); }

    public interface SkyRenderer {
        void render(WorldRenderContext context);
    }
}
