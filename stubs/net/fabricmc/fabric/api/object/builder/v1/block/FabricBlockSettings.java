// Stand-in for Fabric API's FabricBlockSettings.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_2498;
import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    public static FabricBlockSettings create() { return new FabricBlockSettings(); }
    /**
     * mapColor, luminance, sounds, dropsNothing and strength change nothing here; Fabric API
     * applies each.
     */
    public FabricBlockSettings mapColor(class_3620 color) { return this; }
    public FabricBlockSettings noCollision() { collidable = false; opaque = false; return this; }
    public FabricBlockSettings nonOpaque() { opaque = false; return this; }
    public FabricBlockSettings luminance(int level) { return this; }
    public FabricBlockSettings sounds(class_2498 group) { return this; }
    public FabricBlockSettings dropsNothing() { return this; }
    public FabricBlockSettings strength(float strength) { return this; }
}
