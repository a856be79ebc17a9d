// Stand-in for Minecraft's WanderAroundFarGoal (class_1394): the mob has no pathing here, so it never starts.
package net.minecraft;

public class class_1394 extends class_1352 {
    public class_1394(class_1314 mob, double speed) {}
    public boolean method_6264() { return false; }
}
