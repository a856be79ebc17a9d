// Stand-in for Minecraft's Fluid (class_3611).
package net.minecraft;

import java.util.Map;

public abstract class class_3611 {
    private final class_3610 defaultState;
    protected class_3611() {
        method_15775(new class_2689.class_2690<>());
        // Builder's properties are discarded; Minecraft builds the state manager from them.
        defaultState = new class_3610(this, Map.of());
    }
    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {}
    public class_3610 method_15785() { return defaultState; }
    public abstract class_1792 method_15774();
    public abstract int method_15779(class_3610 state);
    public abstract boolean method_15793(class_3610 state);
    public abstract class_2680 method_15790(class_3610 state);
    public boolean method_15780(class_3611 fluid) { return fluid == this; }
    public class_2394 method_15787() { return null; }
}
