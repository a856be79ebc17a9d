// Stand-in for Fabric API's SimpleFluidRenderHandler: still and flowing textures with a tint.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3610;

public class SimpleFluidRenderHandler implements FluidRenderHandler {
    public final class_2960 stillTexture, flowingTexture;
    private final int tint;
    /**
     * Textures are only stored; Fabric also resolves them to sprites on reload.
     */
    public SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture, int tint) { this.stillTexture = stillTexture; this.flowingTexture = flowingTexture; this.tint = tint; }
    public int getFluidColor(class_1922 view, class_2338 pos, class_3610 state) { return tint; }
}
