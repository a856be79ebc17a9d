/*
 * Defines a fixed, unanimated mesh of boxes under one child part named "root", and draws that
 * child. getTexturedModelData builds the part tree with the value 1024 for both size arguments.
 * The constructor must receive a part built from that data, because it looks up the "root" child
 * by name. Rendering hands every argument to that single child, so only boxes hung below it are
 * drawn.
 */
package net.tortavik.reawakened.client;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class SubmarineModel extends class_583<class_1297> {
    private final class_630 root;

    public SubmarineModel(class_630 root) {
        // The string "root" must match the name given in getTexturedModelData; renaming one
        // without the other breaks the link between the built data and this model.
        this.root = root.method_32086("root");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 rootData = modelData.method_32111();

        // Every other part is added below this child, so its offset of (0, 1, -25) moves the whole
        // mesh at once.
        class_5610 sub = rootData.method_32117("root",
                class_5606.method_32108(),
                class_5603.method_32090(0.0f, 1.0f, -25.0f));

        sub.method_32117("Cockpit",
                class_5606.method_32108()
                        .method_32101(138, 116).method_32098(-15.0f, -1.0f, 7.0f, 16.0f, 21.0f, 17.0f, new class_5605(0.0f)),
                class_5603.method_32090(0.0f, 0.0f, 0.0f));

        // body holds three boxes sharing one origin: a 16×2×64 strip starting at y 21, a 16×21×1
        // panel at z 72 and a 16×2×48 strip at y -2. The two side panels below are its children
        // and move with it.
        class_5610 hull = sub.method_32117("body",
                class_5606.method_32108()
                        .method_32101(0, 0).method_32098(-15.0f, 21.0f, 8.0f, 16.0f, 2.0f, 64.0f, new class_5605(0.0f))
                        .method_32101(138, 154).method_32098(-15.0f, 0.0f, 72.0f, 16.0f, 21.0f, 1.0f, new class_5605(0.0f))
                        .method_32101(138, 66).method_32098(-15.0f, -2.0f, 24.0f, 16.0f, 2.0f, 48.0f, new class_5605(0.0f)),
                class_5603.method_32090(0.0f, 0.0f, 0.0f));

        // Both side panels use the same 21×2×48 box and 1.5708 (about π/2) as the last angle. They
        // differ only in the X pivot, -17 versus 1, which places them 18 units apart.
        hull.method_32117("cube_r1",
                class_5606.method_32108()
                        .method_32101(0, 116).method_32098(-20.0f, -2.0f, -1.0f, 21.0f, 2.0f, 48.0f, new class_5605(0.0f)),
                class_5603.method_32091(-17.0f, 20.0f, 25.0f, 0.0f, 0.0f, 1.5708f));

        hull.method_32117("cube_r2",
                class_5606.method_32108()
                        .method_32101(0, 66).method_32098(-20.0f, -2.0f, -1.0f, 21.0f, 2.0f, 48.0f, new class_5605(0.0f)),
                class_5603.method_32091(1.0f, 20.0f, 25.0f, 0.0f, 0.0f, 1.5708f));

        // The three seats share the method_32101 offset (56, 52) and the 12×1×12 box, and differ
        // only in Z start: 22, 35 and 51.
        sub.method_32117("seat1",
                class_5606.method_32108()
                        .method_32101(56, 52).method_32098(-13.0f, 20.0f, 22.0f, 12.0f, 1.0f, 12.0f, new class_5605(0.0f)),
                class_5603.method_32090(0.0f, 0.0f, 0.0f));

        sub.method_32117("seat2",
                class_5606.method_32108()
                        .method_32101(56, 52).method_32098(-13.0f, 20.0f, 35.0f, 12.0f, 1.0f, 12.0f, new class_5605(0.0f)),
                class_5603.method_32090(0.0f, 0.0f, 0.0f));

        sub.method_32117("seat3",
                class_5606.method_32108()
                        .method_32101(56, 52).method_32098(-13.0f, 20.0f, 51.0f, 12.0f, 1.0f, 12.0f, new class_5605(0.0f)),
                class_5603.method_32090(0.0f, 0.0f, 0.0f));

        // The method_32101 offsets used above reach at most 138 and 154, which lie inside the 1024
        // by 1024 range passed here.
        return class_5607.method_32110(modelData, 1024, 1024);
    }

    /** No animations. */
    public void method_2819(class_1297 entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Static model — intentionally empty
    }

    /**
     * Only root is rendered, so a part must be a child of root to appear.
     */
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer,
                       int light, int overlay, float red, float green, float blue, float alpha) {
        root.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
}
