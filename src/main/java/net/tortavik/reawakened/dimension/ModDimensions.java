/*
 * Holds one registry key, built from class_7924.field_41223 and the id "reawakened:blood_plane".
 */
package net.tortavik.reawakened.dimension;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Dimension registry keys.
 */
public class ModDimensions {
    public static final class_5321<class_1937> BLOOD_PLANE =
            class_5321.method_29179(class_7924.field_41223,
                    new class_2960("reawakened", "blood_plane"));
}
