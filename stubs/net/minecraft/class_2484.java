// Stand-in for Minecraft's SkullBlock (class_2484).
package net.minecraft;

public class class_2484 extends class_2248 {
    private final class_2485 type;
    public class_2484(class_2485 type, class_4970.class_2251 settings) { super(settings.method_22488()); this.type = type; }
    public class_2485 method_9327() { return type; }
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2631(pos, state); }

    public interface class_2485 {}
    public enum class_2486 implements class_2485 { field_11510 }
}
