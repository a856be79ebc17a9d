// Stand-in for Fabric API's FabricItemSettings.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

public class FabricItemSettings extends class_1792.class_1793 {
    public FabricItemSettings maxCount(int count) { method_7889(count); return this; }
    public FabricItemSettings recipeRemainder(class_1792 item) { recipeRemainder = item; return this; }
}
