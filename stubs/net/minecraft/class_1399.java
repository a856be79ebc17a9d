// Stand-in for Minecraft's RevengeGoal (class_1399): targets the mob's last attacker.
package net.minecraft;

public class class_1399 extends class_1352 {
    private final class_1314 mob;
    private int lastSeen;
    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) { this.mob = mob; }
    public boolean method_6264() { return mob.method_6065() != null && mob.method_6117() != lastSeen && mob.method_18395(mob.method_6065()); }
    /**
     * Always false; Minecraft continues while the target stays valid.
     */
    public boolean method_6266() { return false; }
    public void method_6269() { mob.method_5980(mob.method_6065()); lastSeen = mob.method_6117(); }
}
