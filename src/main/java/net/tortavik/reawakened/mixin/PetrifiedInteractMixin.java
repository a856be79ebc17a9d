package net.tortavik.reawakened.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;
import net.tortavik.reawakened.PetrifiedGhostManager;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * While a player is petrified they can still interact with Doors and Trapdoors.
 *
 * Any non-door/trapdoor block passes straight through to vanilla logic.
 */
@Mixin(class_3225.class)
public class PetrifiedInteractMixin {

    @Shadow @Final protected class_3222 field_14008;

    /**
     * Runs at HEAD and is cancellable, so a set return value replaces all of method_14262.
     */
    @Inject(method = "method_14262", at = @At("HEAD"), cancellable = true)
    private void reawakened$allowDoors(class_3222 player,
                                       class_1937 world, class_1799 stack,
                                       class_1268 hand, class_3965 hitResult,
                                       CallbackInfoReturnable<class_1269> cir) {
        // For players who are not petrified, cir is left untouched, so the vanilla path runs
        // unchanged.
        if (!PetrifiedGhostManager.isPetrified(player)) return;

        class_2680 state = world.method_8320(hitResult.method_17777());
        // Only a door or trapdoor sets cir. That cancels the rest of method_14262, and
        // method_26174 alone decides the result.
        class_2248 block = state.method_26204();

        // Allow only doors and trapdoors
        if (block instanceof class_2323 || block instanceof class_2533) {
            // Let vanilla handle it — this will toggle the block state
            cir.setReturnValue(state.method_26174(world, player, hand, hitResult));
        }
    }
}
