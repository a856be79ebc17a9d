// Stand-in for Minecraft's Random (class_5819): a seeded java.util.Random.
package net.minecraft;

/**
 * A class here; Minecraft's Random is an interface.
 */
public class class_5819 {
    private final java.util.Random random;
    private class_5819(long seed) { random = new java.util.Random(seed); }
    public static class_5819 method_43049(long seed) { return new class_5819(seed); }
    public int method_43048(int bound) { return random.nextInt(bound); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
}
