/*
 * Replaces the 36.0 literal in two handler methods with 42.25 when method_6047 of the handler's
 * player matches the scythe item, reading the player through a shadowed field; otherwise each
 * injector returns the original value.
 */
package net.tortavik.reawakened.mixin;

import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.tortavik.reawakened.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Extends the server-side squared reach checks (default 36.0, i.e. 6 blocks)
 * to 42.25 (6.5 blocks) while the player holds the Reaping Scythe.
 */
@Mixin(class_3244.class)
public class ServerPlayNetworkHandlerMixin {

    @Shadow public class_3222 field_14140;

    /**
     * With require = 0, Mixin skips this injector instead of failing when the target has no 36.0
     * constant.
     */
    @ModifyConstant(
            method = {
                    "method_12062",
            },
            constant = @Constant(doubleValue = 36.0),
            require = 0
    )
    private double reawakened$extendScytheInteractReach(double original) {
        // A null player or any other item keeps the original 36.0, so the vanilla reach applies.
        if (field_14140 != null
                && field_14140.method_6047().method_31574(ModItems.REAPING_SCYTHE)) {
            return 42.25; // 6.5 squared
        }
        return original;
    }

    @ModifyConstant(
            method = "onPlayerAttackEntity",
            constant = @Constant(doubleValue = 36.0),
            require = 0
    )
    private double reawakened$extendScytheAttackReach(double original) {
        if (field_14140 != null
                && field_14140.method_6047().method_31574(ModItems.REAPING_SCYTHE)) {
            return 42.25; // 6.5 squared
        }
        return original;
    }
}
