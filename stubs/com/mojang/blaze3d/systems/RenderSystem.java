// Stand-in for blaze3d's RenderSystem: keeps the last clear and fog colours.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static final float[] clearColor = new float[4], fogColor = new float[4];
    public static void clearColor(float r, float g, float b, float a) { set(clearColor, r, g, b, a); }
    public static void setShaderFogColor(float r, float g, float b, float a) { set(fogColor, r, g, b, a); }
    private static void set(float[] c, float r, float g, float b, float a) { c[0] = r; c[1] = g; c[2] = b; c[3] = a; }
}
