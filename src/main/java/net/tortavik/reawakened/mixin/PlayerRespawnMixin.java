/*
 * Cancels method_12068 at its head when the packet's mode is named PERFORM_RESPAWN and
 * PetrifiedGhostManager reports the handler's player as petrified; any other packet, or that
 * packet from a player who is not petrified, runs the original method unchanged.
 */
package net.tortavik.reawakened.mixin;

import net.minecraft.class_2799;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.tortavik.reawakened.PetrifiedGhostManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Blocks petrified players from respawning by
 * cancelling the client's PERFORM_RESPAWN packet.
 */
@Mixin(class_3244.class)
public class PlayerRespawnMixin {

    @Shadow public class_3222 field_14140;

    @Inject(method = "method_12068", at = @At("HEAD"), cancellable = true)
    private void reawakened$blockRespawn(class_2799 packet, CallbackInfo ci) {
        // Matching on name() means only the constant with exactly that name is blocked.
        if (packet.method_12119().name().equals("PERFORM_RESPAWN")
                && PetrifiedGhostManager.isPetrified(field_14140)) {
            ci.cancel();
        }
    }
}
