/*
 * Registers blood's still fluid, flowing fluid, block and bucket under the "reawakened" namespace,
 * using static fields that are set in declaration order. The order matters because the block and
 * the bucket are both built from STILL_BLOOD, so the fluids must be registered first. BloodFluid
 * reads all four fields back. Calling register() does nothing except cause this class to load,
 * which runs these initializers.
 */
package net.tortavik.reawakened.fluid;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2404;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_7923;
import net.tortavik.reawakened.Reawakened;

/**
 * Registry class for mod fluids, including blood source, flowing, block, and bucket.
 */
public class ModFluids {

    public static final class_3609 STILL_BLOOD = register("blood",
        new BloodFluid.Source());

    public static final class_3609 FLOWING_BLOOD = register("flowing_blood",
        new BloodFluid.Flowing());

    /**
     * Uses the id "blood" again, but in the block registry, so it does not clash with the fluid.
     * The settings are copied from field_10382.
     */
    public static final class_2404 BLOOD_BLOCK = class_2378.method_10230(
        class_7923.field_41175,
        new class_2960("reawakened", "blood"),
        new class_2404(
            STILL_BLOOD,
            FabricBlockSettings.method_9630(class_2246.field_10382).method_42327()
        ) {}
    );

    /**
     * The bucket stacks to one and leaves field_8550 behind when used in a recipe.
     */
    public static final class_1792 BLOOD_BUCKET = class_2378.method_10230(
        class_7923.field_41178,
        new class_2960("reawakened", "blood_bucket"),
        new class_1755(STILL_BLOOD,
            new FabricItemSettings().maxCount(1).recipeRemainder(class_1802.field_8550)
        )
    );

    /** Register a fluid by path under the reawakened namespace. **/
    private static <T extends class_3609> T register(String name, T fluid) {
        // The generic return type hands back the concrete fluid type, so callers need no cast.
        return class_2378.method_10230(
            class_7923.field_41173,
            new class_2960("reawakened", name),
            fluid
        );
    }

    /** Trigger static initialization. **/
    public static void register() {
        // Nothing is registered here; calling this method forces the static fields above to
        // initialize.
        Reawakened.LOGGER.info("Registering fluids for reawakened");
    }
}
