// Stand-in for Fabric API's FluidRenderHandler.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_3610;

public interface FluidRenderHandler {
    /**
     * Fabric defaults this to -1.
     */
    int getFluidColor(class_1922 view, class_2338 pos, class_3610 state);
}
