// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244).
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;
    public class_3244(class_3222 player) { this.field_14140 = player; }
    public void method_12068(class_2799 packet) {
        if (packet.method_12119() == class_2799.class_2800.PERFORM_RESPAWN) field_14140.respawn();
    }
    public void method_12062(class_2824 packet) {
        class_1297 entity = packet.entity();
        class_238 box = entity.method_5829();
        class_243 eye = field_14140.method_5836(1);
        class_243 closest = new class_243(Math.max(box.field_1323, Math.min(eye.field_1352, box.field_1320)), Math.max(box.field_1322, Math.min(eye.field_1351, box.field_1325)), Math.max(box.field_1321, Math.min(eye.field_1350, box.field_1324)));
        if (eye.method_1025(closest) < 36.0) {
            if (packet.attack()) field_14140.method_7324(entity); else entity.method_5688(field_14140, packet.hand());
        }
    }
}
