// Stand-in for Minecraft's LootNumberProvider (class_5658).
package net.minecraft;

public interface class_5658 {
    float method_32454(class_5819 random);
}
