// Stand-in for Minecraft's StructureStart (class_3449).
package net.minecraft;

import java.util.List;

public class class_3449 {
    private final List<class_3443> children;
    public class_3449(class_3195 structure, class_1923 pos, int references, List<class_3443> children) { this.children = children; }
    public boolean method_16657() { return !children.isEmpty(); }
    public List<class_3443> method_14963() { return children; }
    /**
     * With no pieces this yields an inverted box; Minecraft throws instead.
     */
    public class_3341 method_14969() {
        int[] b = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
        for (class_3443 p : children) {
            class_3341 x = p.method_14935();
            b[0] = Math.min(b[0], x.method_35415()); b[1] = Math.min(b[1], x.method_35416()); b[2] = Math.min(b[2], x.method_35417());
            b[3] = Math.max(b[3], x.method_35418()); b[4] = Math.max(b[4], x.method_35419()); b[5] = Math.max(b[5], x.method_35420());
        }
        return new class_3341(b[0], b[1], b[2], b[3], b[4], b[5]);
    }
}
