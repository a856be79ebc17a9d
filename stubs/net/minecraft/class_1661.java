// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    public final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public int selectedSlot;
    /**
     * Stacks with NBT never merge here; Minecraft merges ones whose NBT matches.
     */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 s : main)
            if (!s.method_7960() && s.method_7909() == stack.method_7909() && s.method_7969() == null && stack.method_7969() == null) {
                int move = Math.min(stack.method_7947(), s.method_7909().method_7882() - s.method_7947());
                s.method_7933(move);
                stack.method_7934(move);
                if (stack.method_7960()) return true;
            }
        for (int i = 0; i < main.size(); i++)
            if (main.get(i).method_7960()) { main.set(i, stack.method_7972()); stack.method_7939(0); return true; }
        return false;
    }
}
