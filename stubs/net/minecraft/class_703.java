// Stand-in for Minecraft's Particle (class_703).
package net.minecraft;

public abstract class class_703 {
    protected final class_638 world;
    protected double x, y, z, field_3852, field_3869, field_3850;
    protected float field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3841 = 1;
    protected int age, field_3847 = 20;
    protected boolean field_3862 = true, dead;
    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) { this.world = world; this.x = x; this.y = y; this.z = z; field_3852 = vx; field_3869 = vy; field_3850 = vz; }
    public void method_3070() {
        if (age++ >= field_3847) { dead = true; return; }
        // Particles move by velocity only, with none of the gravity, drag or collision that
        // Minecraft particles apply.
        x += field_3852; y += field_3869; z += field_3850;
    }
    public boolean method_3086() { return !dead; }
    public abstract class_3999 method_18122();
}
