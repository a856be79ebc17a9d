// Stand-in for Minecraft's DoorBlock (class_2323): opens and closes on use.
package net.minecraft;

public class class_2323 extends class_2248 {
    public class_2323(class_4970.class_2251 settings) { super(settings.method_22488()); }
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        world.method_8501(pos, state.method_11657(class_2741.field_12537, !state.method_11654(class_2741.field_12537)));
        return class_1269.field_5812;
    }
}
