// Stand-in for Minecraft's SpriteBillboardParticle (class_4003).
package net.minecraft;

public abstract class class_4003 extends class_703 {
    protected float field_17867 = 0.2f;
    protected class_1058 sprite;
    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }
    public void method_18142(class_4002 provider) { if (!dead) sprite = provider.method_18139(age, field_3847); }
}
