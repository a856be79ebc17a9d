// Stand-in for Minecraft's MobEntityRenderer (class_927).
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_922<T, M> {
    public class_927(class_5617.class_5618 ctx, M model, float shadowRadius) { super(ctx, model, shadowRadius); }
    /**
     * Leashes are not drawn here, unlike Minecraft's mob renderer.
     */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vcp, int light) { method_4072(entity, yaw, tickDelta, matrices, vcp, light); }
    public void method_4072(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vcp, int light) { renderLiving(entity, yaw, tickDelta, matrices, vcp, light); }
}
