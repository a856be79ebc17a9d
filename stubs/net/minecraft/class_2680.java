// Stand-in for Minecraft's BlockState (class_2680): a block and its property values.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }
    protected class_2680 copy(Map<class_2769<?>, Comparable<?>> values) { return new class_2680(owner, values); }
    public class_2248 method_26204() { return owner; }
    public boolean method_27852(class_2248 b) { return owner == b; }
    /**
     * Only this one air block counts; Minecraft also treats cave and void air as air.
     */
    public boolean method_26215() { return owner == class_2246.field_10124; }
    public boolean method_26212(class_1922 world, class_2338 pos) { return owner.settings.collidable && owner.settings.opaque; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(class_7923.field_41175.method_10221(owner)); }
    public class_3610 method_26227() { return owner.method_9545(this); }
    public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) { return owner.method_9534(this, world, hit.method_17777(), player, hand, hit); }
}
