// Stand-in for Minecraft's BlockHitResult (class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;
    private final class_240 type;
    public class_3965(class_243 pos, class_2338 blockPos, class_240 type) { super(pos); this.blockPos = blockPos; this.type = type; }
    public class_2338 method_17777() { return blockPos; }
    public class_240 method_17783() { return type; }
}
