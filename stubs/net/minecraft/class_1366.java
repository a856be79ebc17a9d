// Stand-in for Minecraft's MeleeAttackGoal (class_1366): the mob has no pathing here, so it never starts.
package net.minecraft;

public class class_1366 extends class_1352 {
    public class_1366(class_1314 mob, double speed, boolean pauseWhenIdle) {}
    public boolean method_6264() { return false; }
}
