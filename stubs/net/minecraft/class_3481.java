// Stand-in for Minecraft's BlockTags (class_3481).
package net.minecraft;

public class class_3481 {
    /**
     * The game's tags hold every log and leaf kind, not only oak.
     */
    public static final class_6862<class_2248> field_15475 = new class_6862<>("blocks", new class_2960("logs"), "oak_log");
    public static final class_6862<class_2248> field_15503 = new class_6862<>("blocks", new class_2960("leaves"), "oak_leaves");
}
