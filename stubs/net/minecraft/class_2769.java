// Stand-in for Minecraft's Property (class_2769).
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
    final T def;
    protected class_2769(String name, T def) { this.def = def; }
}
