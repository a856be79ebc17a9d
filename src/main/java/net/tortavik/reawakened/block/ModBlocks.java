/*
 * Registers the mod's water portal block and an item wrapping it, both under the "reawakened"
 * namespace. The static field runs the generic register helper as soon as the class is
 * initialized. The public no-argument register method only logs, but calling it from mod setup
 * forces that initialization to happen.
 */
package net.tortavik.reawakened.block;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_7923;
import net.tortavik.reawakened.Reawakened;

public class ModBlocks {

    /**
     * Built with no collision, non-opaque rendering, light level 8, no drops and a strength of -1,
     * which Minecraft treats as unbreakable.
     */
    public static final WaterPortalBlock WATER_PORTAL = register(
            "water_portal",
            new WaterPortalBlock(
                    FabricBlockSettings.create()
                            .mapColor(class_3620.field_16026)
                            .noCollision()
                            .nonOpaque()
                            .luminance(8)
                            .sounds(class_2498.field_11537)
                            .dropsNothing()
                            .strength(-1.0f)
            )
    );

    /**
     * Registers the block, then a new item wrapping it under the same "reawakened:name"
     * identifier. It returns the block so the caller's field keeps its concrete type.
     */
    private static <T extends class_2248> T register(String name, T block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960("reawakened", name), block);
        class_2378.method_10230(class_7923.field_41178, new class_2960("reawakened", name),
                new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /**
     * Calling this static method initializes the class, which registers WATER_PORTAL before the
     * log line runs.
     */
    public static void register() {
        Reawakened.LOGGER.info("Registering blocks for reawakened");
    }
}
