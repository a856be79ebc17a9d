// Stand-in for Minecraft's Text (class_2561).
package net.minecraft;

public interface class_2561 {
    String getString();
    static class_5250 method_43470(String s) { return new class_5250(s); }
}
