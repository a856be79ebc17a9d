// Stand-in for Minecraft's ParticleTypes (class_2398).
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11202 = register("cloud");
    public static final class_2400 field_11214 = register("portal");
    public static final class_2400 field_11232 = register("dripping_water");
    private static class_2400 register(String id) { return class_2378.method_10230(class_7923.field_41180, new class_2960(id), new class_2400(false)); }
}
