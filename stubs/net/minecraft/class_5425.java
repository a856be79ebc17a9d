// Stand-in for Minecraft's ServerWorldAccess (class_5425).
package net.minecraft;

public interface class_5425 extends class_4538 {
    void method_30771(class_1297 entity);
    class_5819 method_8409();
}
