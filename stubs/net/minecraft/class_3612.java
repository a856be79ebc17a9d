// Stand-in for Minecraft's Fluids (class_3612).
package net.minecraft;

public class class_3612 {
    public static final class_3609 field_15910 = register("water", new class_3621.class_3623());
    public static final class_3609 field_15909 = register("flowing_water", new class_3621.class_3622());
    public static final class_3609 field_15908 = register("lava", new Lava(true));
    public static final class_3609 field_15907 = register("flowing_lava", new Lava(false));
    private static class_3609 register(String id, class_3609 fluid) { return class_2378.method_10230(class_7923.field_41173, new class_2960(id), fluid); }

    private static class Lava extends class_3609 {
        private final boolean still;
        Lava(boolean still) { this.still = still; }
        public class_3611 method_15750() { return field_15907; }
        public class_3611 method_15751() { return field_15908; }
        protected boolean method_15737(class_1937 world) { return false; }
        /**
         * Fixed at 2 here, whereas Minecraft's lava uses another value in ultrawarm dimensions.
         */
        public int method_15733(class_4538 world) { return 2; }
        public int method_15739(class_4538 world) { return 2; }
        /**
         * Minecraft gives the lava bucket here.
         */
        public class_1792 method_15774() { return null; }
        public int method_15779(class_3610 state) { return still ? 8 : 4; }
        public boolean method_15793(class_3610 state) { return still; }
        /**
         * Minecraft gives a lava block here, not air.
         */
        public class_2680 method_15790(class_3610 state) { return class_2246.field_10124.method_9564(); }
    }
}
