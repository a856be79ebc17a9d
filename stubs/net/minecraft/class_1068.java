// Stand-in for Minecraft's DefaultSkinHelper (class_1068).
package net.minecraft;

import java.util.UUID;

public class class_1068 {
    public static class_2960 method_4648(UUID uuid) { return new class_2960("textures/entity/player/" + ((uuid.hashCode() & 1) == 0 ? "wide/steve" : "slim/alex") + ".png"); }
}
