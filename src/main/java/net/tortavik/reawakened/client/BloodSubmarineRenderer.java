/*
 * Draws the Blood Submarine entity each frame from a model built once in the constructor. Per
 * frame it pushes the matrix stack, rotates by the yaw blended between the previous and current
 * tick, and applies a roll while the entity's damage-wobble counter is positive. It then flips and
 * offsets the model, draws it with the fixed texture and pops the stack before the base renderer
 * runs.
 */
package net.tortavik.reawakened.client;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.tortavik.reawakened.entity.BloodSubmarineEntity;

/**
 * Renders the Blood Submarine with its custom model, interpolated yaw and a damage wobble.
 */
public class BloodSubmarineRenderer extends class_897<BloodSubmarineEntity> {

    private static final class_2960 TEXTURE =
            new class_2960("reawakened", "textures/entity/submarine_texture.png");

    private final SubmarineModel model;

    public BloodSubmarineRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        // Sets an inherited renderer field to 2.5.
        this.field_4673 = 2.5f;

        // The model is built from the root part of the model data, so every frame reuses this one
        // instance.
        class_5607 data = SubmarineModel.getTexturedModelData();
        class_630 root = data.method_32109();
        this.model = new SubmarineModel(root);
    }

    @Override
    public void method_3936(BloodSubmarineEntity submarine, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertexConsumers,
                            int light) {

        // Paired with the pop below, so these transforms never leak into later entities.
        matrices.method_22903();

        // Yaw (left/right rotation), interpolated between ticks
        float interpYaw = class_3532.method_17821(tickDelta, submarine.field_5982, submarine.method_36454());
        // Negated so the model turns the same way as the entity's yaw.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-interpYaw));


        // Damage wobble.
        int wobble = submarine.getDamageWobbleTicks();
        if (wobble > 0) {
            // Subtracting tickDelta makes the wobble decay smoothly between ticks.
            float wobbleTicks = wobble - tickDelta;
            // The angle is in radians and scales with wobbleTicks*0.04, for example 0.4 at 10
            // ticks and 0.2 at 5, so the swing fades as the counter falls.
            matrices.method_22907(
                    class_7833.field_40718.rotation(class_3532.method_15374(wobbleTicks * 0.6f)
                            * wobbleTicks * 0.04f)
            );
        }

        // Model flip and downward offset.
        matrices.method_22905(1.0f, -1.0f, 1.0f);
        // Applied after the flip, so +1.4 moves the model down in world space.
        matrices.method_22904(0.0, 1.4, 0.0);

        class_4588 consumer = vertexConsumers.getBuffer(
                class_1921.method_23578(TEXTURE));
        // White colour and full alpha leave the texture untinted.
        model.method_2828(matrices, consumer, light, class_4608.field_21444, 1.0f, 1.0f, 1.0f, 1.0f);

        matrices.method_22909();
        // Called after the pop, so the base rendering uses the untransformed stack.
        super.method_3936(submarine, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(BloodSubmarineEntity entity) {
        return TEXTURE;
    }
}
