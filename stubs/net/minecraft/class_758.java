// Stand-in for Minecraft's BackgroundRenderer (class_758): sets the clear and fog colours for the camera.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public class class_758 {
    /**
     * These colours are fixed, whereas Minecraft derives them from biome, weather and time of day.
     */
    private static float[] color(class_4184 camera) { return camera.method_19334() == class_5636.field_27886 ? new float[]{0.02f, 0.1f, 0.4f} : new float[]{0.5f, 0.7f, 1f}; }
    public static void method_3210(class_4184 camera, float tickDelta, class_638 world, int viewDistance, float skyDarkness) { float[] c = color(camera); RenderSystem.clearColor(c[0], c[1], c[2], 0); }
    public static void method_3211(class_4184 camera, class_4596 fogType, float viewDistance, boolean thickFog, float tickDelta) { float[] c = color(camera); RenderSystem.setShaderFogColor(c[0], c[1], c[2], 1); }

    public enum class_4596 { field_20945, field_20946 }
}
