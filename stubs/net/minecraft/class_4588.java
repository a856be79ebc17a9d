// Stand-in for Minecraft's VertexConsumer (class_4588): receives the parts drawn into it.
package net.minecraft;

public interface class_4588 {
    default void part(class_4587 matrices, class_630 part, float red, float green, float blue, float alpha) {}
}
