// Stand-in for Minecraft's MutableText (class_5250): a string with its formattings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    public final List<class_124> formatting = new ArrayList<>();
    public class_5250(String text) { this.text = text; }
    public String getString() { return text; }
    public class_5250 method_27692(class_124 f) { formatting.add(f); return this; }
    public class_5250 method_27695(class_124... f) { formatting.addAll(List.of(f)); return this; }
    @Override public String toString() { return text; }
}
