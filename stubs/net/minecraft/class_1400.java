// Stand-in for Minecraft's ActiveTargetGoal (class_1400): targets the nearest entity of a type within follow range.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private class_1309 found;
    /**
     * checkVisibility is ignored, and the search below uses a fixed 16-block radius rather than
     * the mob's follow range as in Minecraft.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) { this.mob = mob; this.targetClass = targetClass; }
    public boolean method_6264() {
        found = null;
        double best = 16 * 16;
        for (class_1297 e : mob.method_37908().entities())
            if (e != mob && targetClass.isInstance(e) && e.method_19538().method_1025(mob.method_19538()) < best && mob.method_18395((class_1309) e)) {
                best = e.method_19538().method_1025(mob.method_19538());
                found = (class_1309) e;
            }
        return found != null && mob.method_5968() == null;
    }
    public boolean method_6266() { return false; }
    public void method_6269() { mob.method_5980(found); }
}
