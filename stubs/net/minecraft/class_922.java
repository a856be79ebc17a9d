// Stand-in for Minecraft's LivingEntityRenderer (class_922): draws the model with the entity's texture, then each feature.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
    protected M field_4737;
    protected final List<class_3887<T, M>> field_4738 = new ArrayList<>();
    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx); field_4737 = model; field_4673 = shadowRadius; }
    public M method_4038() { return field_4737; }
    protected final boolean method_4046(class_3887<T, M> feature) { return field_4738.add(feature); }
    protected void renderLiving(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vcp, int light) {
        // Animation angles are zero and no yaw, flip or scale transform is applied, unlike
        // Minecraft's renderer.
        field_4737.method_2819(entity, 0, 0, tickDelta, 0, 0);
        field_4737.method_2828(matrices, vcp.getBuffer(class_1921.method_23578(method_3931(entity))), light, class_4608.field_21444, 1, 1, 1, 1);
        for (class_3887<T, M> f : field_4738) f.method_4199(matrices, vcp, light, entity, 0, 0, tickDelta, 0, 0, 0);
    }
}
