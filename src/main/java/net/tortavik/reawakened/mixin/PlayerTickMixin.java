/*
 * Hands the server player to PetrifiedGhostManager.tickPlayer after the body of method_5773
 * finishes, so the manager sees the state that tick left behind.
 */
package net.tortavik.reawakened.mixin;

import net.minecraft.class_3222;
import net.tortavik.reawakened.PetrifiedGhostManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects into the server player's tick to run PetrifiedGhostManager every server tick.
 */
@Mixin(class_3222.class)
public class PlayerTickMixin {

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void reawakened$tickPetrified(CallbackInfo ci) {
        // The double cast is needed because the mixin class is not declared as a class_3222,
        // though at runtime this is the player.
        class_3222 self = (class_3222)(Object)this;
        PetrifiedGhostManager.tickPlayer(self);
    }
}
