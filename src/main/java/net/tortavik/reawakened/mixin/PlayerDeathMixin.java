package net.tortavik.reawakened.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.tortavik.reawakened.PetrifiedGhostManager;
import net.tortavik.reawakened.PetrifiedStatueSpawner;
import net.tortavik.reawakened.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts the death of a player killed by another player holding Medusa's Wrath:
 * instead of dying, the victim is petrified, switched to spectator and a statue is spawned.
 */
@Mixin(class_3222.class)
public class PlayerDeathMixin {

    @Inject(method = "method_6078", at = @At("HEAD"), cancellable = true)
    private void reawakened$onDeath(class_1282 source, CallbackInfo ci) {
        class_3222 self = (class_3222)(Object)this;
        if (!(source.method_5529() instanceof class_1657 killer)) return;

        if (!killer.method_6047().method_31574(ModItems.MEDUSAS_WRATH)) return;

        PetrifiedGhostManager.petrify(self);
        self.method_7336(class_1934.field_9219);
        self.method_18799(class_243.field_1353);
        self.method_6033(self.method_6063());
        ci.cancel();
        PetrifiedStatueSpawner.spawnStatue(self, killer);
    }
}
