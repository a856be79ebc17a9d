// Stand-in for Minecraft's ModelPart (class_630): its cuboids, angles and children.
package net.minecraft;

import java.util.List;
import java.util.Map;

public final class class_630 {
    public float field_3654, field_3675, field_3674;
    public final List<float[]> cuboids;
    private final Map<String, class_630> children;
    public class_630(List<float[]> cuboids, Map<String, class_630> children) { this.cuboids = cuboids; this.children = children; }
    public class_630 method_32086(String name) {
        class_630 c = children.get(name);
        if (c == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return c;
    }
    /**
     * No matrix push or part rotation, unlike Minecraft's per-part transform.
     */
    public void method_22699(class_4587 matrices, class_4588 vc, int light, int overlay, float r, float g, float b, float a) {
        vc.part(matrices, this, r, g, b, a);
        for (class_630 c : children.values()) c.method_22699(matrices, vc, light, overlay, r, g, b, a);
    }
}
