/*
 * Slows living entities that are in blood: after method_6091 runs, the mixin checks two conditions
 * on the entity, then looks up the fluid at its eye block and, failing that, at its feet block,
 * and if either holds still or flowing blood it scales the entity's velocity by SPEED_MULTIPLIER.
 */
package net.tortavik.reawakened.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3610;
import net.tortavik.reawakened.fluid.ModFluids;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Makes entities move at a much slower speed while they are in blood.
 */
@Mixin(class_1309.class)
public class BloodSwimmingMixin {

    /**
     * Factor applied to every velocity component, so a velocity of (0.5, -0.2, 0.0) becomes (0.15,
     * -0.06, 0.0).
     */
    private static final double SPEED_MULTIPLIER = 0.3;

    @Inject(method = "method_6091", at = @At("TAIL"))
    private void reawakened$slowInBlood(class_243 movementInput, CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;
        // Returns unless method_5799 is true and method_6123 is false; the fluid lookups in
        // isInBlood only run once both checks pass.
        if (!self.method_5799()) return;
        if (self.method_6123()) return;

        if (isInBlood(self)) {
            class_243 vel = self.method_18798();
            self.method_18799(vel.method_1021(SPEED_MULTIPLIER));
        }
    }

    private static boolean isInBlood(class_1309 entity) {
        class_1937 world = entity.method_37908();
        class_243 eyePos = entity.method_5836(1.0f);
        class_2338 eyeBlockPos = class_2338.method_49637(eyePos.field_1352, eyePos.field_1351, eyePos.field_1350);
        class_3610 eyeFluid = world.method_8316(eyeBlockPos);
        if (eyeFluid.method_15772() == ModFluids.STILL_BLOOD || eyeFluid.method_15772() == ModFluids.FLOWING_BLOOD) {
            return true;
        }
        // Also check the feet position for surface swimming
        class_2338 feetPos = entity.method_24515();
        class_3610 feetFluid = world.method_8316(feetPos);
        return feetFluid.method_15772() == ModFluids.STILL_BLOOD || feetFluid.method_15772() == ModFluids.FLOWING_BLOOD;
    }
}
