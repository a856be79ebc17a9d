// Stand-in for Minecraft's ArmorFeatureRenderer (class_970): draws each worn armour piece with the inner or outer model.
package net.minecraft;

public class class_970<T extends class_1309, M extends class_572<T>, A extends class_572<T>> extends class_3887<T, M> {
    public final A innerModel, outerModel;
    public class_970(class_3883<T, M> context, A innerModel, A outerModel, class_1092 bakery) { super(context); this.innerModel = innerModel; this.outerModel = outerModel; }
    public void method_4199(class_4587 matrices, class_4597 vcp, int light, T entity, float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166}) {
            class_1799 stack = entity.method_6118(slot);
            if (stack.method_7960()) continue;
            A model = slot == class_1304.field_6172 ? innerModel : outerModel;
            class_2960 item = class_7923.field_41178.method_10221(stack.method_7909());
            // The texture comes from the item id, with none of Minecraft's layer number, dye, trim
            // or glint.
            model.method_2828(matrices, vcp.getBuffer(class_1921.method_23578(new class_2960(item.method_12836(), "textures/models/armor/" + item.method_12832() + ".png"))), light, class_4608.field_21444, 1, 1, 1, 1);
        }
    }
}
