package net.tortavik.reawakened.mixin;

import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_4696;
import net.tortavik.reawakened.block.ModBlocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Forces WATER_PORTAL to render as cutout (no alpha blending).
 * The block render layer lookup is static, so we inject at HEAD
 * and override the return value via CallbackInfoReturnable.
 */
@Mixin(class_4696.class)
public class WaterPortalRenderLayerMixin {

    @Inject(method = "method_23679", at = @At("HEAD"), cancellable = true)
    private static void reawakened$portalCutout(class_2680 state, CallbackInfoReturnable<class_1921> cir) {
        if (state.method_26204() == ModBlocks.WATER_PORTAL) {
            cir.setReturnValue(class_1921.method_23581());
        }
    }
}
