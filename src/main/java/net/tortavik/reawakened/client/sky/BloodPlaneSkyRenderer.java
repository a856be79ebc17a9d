package net.tortavik.reawakened.client.sky;

import net.fabricmc.fabric.api.client.rendering.v1.DimensionRenderingRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.tortavik.reawakened.dimension.ModDimensions;

/**
 * Sky renderer for the Blood Plane that draws nothing, leaving the sky empty.
 */
public class BloodPlaneSkyRenderer implements DimensionRenderingRegistry.SkyRenderer {

    public void render(WorldRenderContext context) {

    }

    // ── Registration ─────────────────────────────────────────────────────────
    public static void register() {
        DimensionRenderingRegistry.registerSkyRenderer(
                ModDimensions.BLOOD_PLANE,
                new BloodPlaneSkyRenderer()
        );
    }
}
