// Stand-in for Minecraft's RotationAxis (class_7833) on JOML.
package net.minecraft;

import org.joml.Quaternionf;

public interface class_7833 {
    class_7833 field_40716 = a -> new Quaternionf().rotationY(a);
    class_7833 field_40718 = a -> new Quaternionf().rotationZ(a);
    Quaternionf rotation(float radians);
    default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
