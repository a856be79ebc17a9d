// Stand-in for Minecraft's ModelPartBuilder (class_5606).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    final List<float[]> cuboids = new ArrayList<>();
    private int u, v;
    public static class_5606 method_32108() { return new class_5606(); }
    public class_5606 method_32101(int u, int v) { this.u = u; this.v = v; return this; }
    public class_5606 method_32098(float x, float y, float z, float w, float h, float d, class_5605 dilation) { cuboids.add(new float[]{x, y, z, w, h, d, u, v, dilation.radius()}); return this; }
}
