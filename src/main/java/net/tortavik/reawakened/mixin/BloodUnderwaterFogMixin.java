package net.tortavik.reawakened.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2338;
import net.minecraft.class_4184;
import net.minecraft.class_5636;
import net.minecraft.class_638;
import net.minecraft.class_758;
import net.tortavik.reawakened.fluid.ModFluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Overrides the underwater clear and fog colors when the camera is submerged in blood fluid.
 * Targets two methods in the background renderer:
 *   - method_3210: the color cleared to the framebuffer
 *   - method_3211: the fog color applied to the shader
 */
@Mixin(class_758.class)
public class BloodUnderwaterFogMixin {

    private static final float R = 139 / 255.0f;
    private static final float G = 0.0f;
    private static final float B = 0.0f;

    // Pass 1: override what's cleared to the framebuffer
    @Inject(method = "method_3210", at = @At("TAIL"))
    private static void reawakened$bloodClearColor(class_4184 camera, float tickDelta, class_638 world,
            int viewDistance, float gamma, CallbackInfo ci) {
        if (camera.method_19334() != class_5636.field_27886) return;
        if (!isInBlood(camera)) return;
        RenderSystem.clearColor(R, G, B, 1.0f);
    }

    // Pass 2: override the fog color set for the shader
    @Inject(method = "method_3211", at = @At("TAIL"))
    private static void reawakened$bloodFogColor(class_4184 camera, class_758.class_4596 fogType,
            float viewDistance, boolean thickFog, float tickDelta, CallbackInfo ci) {
        if (camera.method_19334() != class_5636.field_27886) return;
        if (!isInBlood(camera)) return;
        RenderSystem.setShaderFogColor(R, G, B, 1.0f);
    }

    private static boolean isInBlood(class_4184 camera) {
        var fluid = camera.method_19331().method_37908()
                .method_8316(class_2338.method_49638(camera.method_19326()))
                .method_15772();
        return fluid == ModFluids.STILL_BLOOD || fluid == ModFluids.FLOWING_BLOOD;
    }
}
