// Stand-in for Minecraft's AbstractBlock (class_4970).
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;
    protected class_4970(class_2251 settings) { this.settings = settings; }
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return new class_265(new class_238(0, 0, 0, 1, 1, 1)); }
    /**
     * A non-collidable block gives null here, where Minecraft gives an empty shape.
     */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return settings.collidable ? method_9530(state, world, pos, ctx) : null; }
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {}
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
    public class_3610 method_9545(class_2680 state) { return class_3610.EMPTY; }

    public static class class_2251 {
        protected boolean collidable = true, opaque = true;
        public static class_2251 method_9637() { return new class_2251(); }
        public static class_2251 method_9630(class_4970 block) { class_2251 s = new class_2251(); s.collidable = block.settings.collidable; s.opaque = block.settings.opaque; return s; }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_42327() { return this; }
    }
}
