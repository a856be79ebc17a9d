// Stand-in for Minecraft's BipedEntityModel (class_572): the head follows the look, arms and legs swing with the walk.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397;
    public class_572(class_630 root) {
        field_3398 = root.method_32086("head"); field_3394 = root.method_32086("hat"); field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm"); field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg"); field_3397 = root.method_32086("left_leg");
    }
    /**
     * The swing omits Minecraft's 0.6662 frequency factor, and sneaking, riding and arm poses are
     * ignored.
     */
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        field_3398.field_3675 = field_3394.field_3675 = (float) Math.toRadians(headYaw);
        field_3398.field_3654 = field_3394.field_3654 = (float) Math.toRadians(headPitch);
        field_3401.field_3654 = field_3397.field_3654 = (float) Math.cos(limbAngle) * limbDistance;
        field_27433.field_3654 = field_3392.field_3654 = -field_3401.field_3654;
    }
    public void method_2828(class_4587 m, class_4588 v, int light, int overlay, float r, float g, float b, float a) {
        for (class_630 p : new class_630[]{field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397}) p.method_22699(m, v, light, overlay, r, g, b, a);
    }
}
