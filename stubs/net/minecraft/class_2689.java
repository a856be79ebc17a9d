// Stand-in for Minecraft's StateManager (class_2689).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689<O, S> {
    public static class class_2690<O, S> {
        public final List<class_2769<?>> properties = new ArrayList<>();
        /**
         * Duplicates pass, unlike Minecraft, which throws.
         */
        public class_2690<O, S> method_11667(class_2769<?>... props) { properties.addAll(List.of(props)); return this; }
    }
}
