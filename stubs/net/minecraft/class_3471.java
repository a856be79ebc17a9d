// Stand-in for Minecraft's WoodlandMansionGenerator (class_3471).
package net.minecraft;

public class class_3471 {
    public static class class_3480 extends class_3470 {
        public class_3480(String templateId, class_3341 boundingBox) { super("minecraft:woodland_mansion/" + templateId, boundingBox); }
    }
}
