// Stand-in for Minecraft's Chunk (class_2791): 16x384x16 block states from y -64, with its structure starts.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2791 implements class_1922, class_5539 {
    private final class_1923 pos;
    private final class_2680[] states = new class_2680[16 * 16 * 384];
    private final Map<class_3195, class_3449> structureStarts = new HashMap<>();
    protected class_2791(class_1923 pos) { this.pos = pos; }
    public class_1923 method_12004() { return pos; }
    private int index(class_2338 p) { return ((p.method_10264() + 64) * 16 + (p.method_10260() & 15)) * 16 + (p.method_10263() & 15); }
    public class_2680 method_8320(class_2338 p) {
        if (p.method_10264() < -64 || p.method_10264() >= 320) return class_2246.field_10124.method_9564();
        class_2680 s = states[index(p)];
        return s != null ? s : class_2246.field_10124.method_9564();
    }
    public class_2680 method_12010(class_2338 p, class_2680 state, boolean moved) {
        class_2680 old = method_8320(p);
        if (p.method_10264() >= -64 && p.method_10264() < 320) states[index(p)] = state;
        return old;
    }
    /**
     * The heightmap type is ignored: every type gives the highest non-air block, and an empty
     * column gives -65.
     */
    public int method_12005(class_2902.class_2903 type, int x, int z) {
        for (int y = 319; y >= -64; y--) if (!method_8320(new class_2338(x, y, z)).method_26215()) return y;
        return -65;
    }
    public Map<class_3195, class_3449> method_12016() { return structureStarts; }
}
