// Stand-in for Minecraft's ClientWorld (class_638).
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) { super(key, true); }
    protected class_2818 createChunk(int x, int z) { class_2818 c = new class_2818(this, new class_1923(x, z)); chunks.put(c.method_12004().method_8324(), c); return c; }
}
