// Stand-in for Minecraft's NbtList (class_2499): a java.util.List of NBT elements.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2520> implements class_2520 {
    public byte method_10711() { return 9; }
    public byte method_10601() { return isEmpty() ? 0 : get(0).method_10711(); }
    public class_2487 method_10602(int i) { return i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); }
}
