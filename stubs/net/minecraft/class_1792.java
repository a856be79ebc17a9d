// Stand-in for Minecraft's Item (class_1792).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;

public class class_1792 implements class_1935 {
    protected static final UUID field_8006 = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_8001 = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final int maxCount;
    private final class_1792 recipeRemainder;
    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; this.recipeRemainder = settings.recipeRemainder; }
    public class_1792 method_8389() { return this; }
    public int method_7882() { return maxCount; }
    public class_1792 method_7858() { return recipeRemainder; }
    /**
     * Food is never eaten; Minecraft eats food items and otherwise passes too.
     */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1271.method_22430(user.method_5998(hand)); }
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}
    /**
     * Always false; Minecraft glints when the stack is enchanted.
     */
    public boolean method_7886(class_1799 stack) { return false; }

    public static class class_1793 {
        protected int maxCount = 64;
        protected class_1792 recipeRemainder;
        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
    }
}
