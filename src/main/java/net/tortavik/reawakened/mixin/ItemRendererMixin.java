/*
 * Rewrites the model argument at the head of class_918's method_23179 for REAPING_SCYTHE stacks,
 * substituting SCYTHE_3D_MODEL fetched from the renderer's model store. Because this mixin also
 * targets class_918, casting this to ItemRendererAccessor reaches field_4732.
 */
package net.tortavik.reawakened.mixin;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;
import net.tortavik.reawakened.client.ReawakenedModelPlugin;
import net.tortavik.reawakened.item.ModItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_918.class)
public abstract class ItemRendererMixin {

    // Swaps in the detailed scythe model for every render mode except field_4317
    @ModifyVariable(
            method = "method_23179",
            at = @At("HEAD"),
            argsOnly = true
    )
    public class_1087 useReapingScytheModel(
            class_1087 value,
            class_1799 stack,
            class_811 renderMode,
            boolean leftHanded,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            int overlay
    ) {
        // With argsOnly at HEAD the returned value replaces the parameter before the method body
        // runs, so the rest of method_23179 renders the substituted model.
        if (stack.method_31574(ModItems.REAPING_SCYTHE)) {
            if (renderMode != class_811.field_4317) {
                return ((ItemRendererAccessor) this).reawakened$getModels().method_3303().getModel(
                        ReawakenedModelPlugin.SCYTHE_3D_MODEL
                );
            }

        }
        // Other items, and the scythe in field_4317 mode, keep the model that was passed in.
        return value;
    }
}
