// Stand-in for Minecraft's LootPoolEntry (class_79).
package net.minecraft;

public interface class_79 {
    class_1799 generate();
    abstract class class_80<T extends class_80<T>> {
        public abstract class_79 build();
    }
}
