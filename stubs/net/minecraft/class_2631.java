// Stand-in for Minecraft's SkullBlockEntity (class_2631): keeps its owner compound.
package net.minecraft;

public class class_2631 extends class_2586 {
    private class_2487 owner;
    public class_2631(class_2338 pos, class_2680 state) { super(pos, state); }
    public void method_11014(class_2487 nbt) { owner = nbt.method_10545("SkullOwner") ? nbt.method_10562("SkullOwner") : null; }
    protected void method_11007(class_2487 nbt) { if (owner != null) nbt.method_10566("SkullOwner", owner); }
}
