package net.tortavik.reawakened.dimension;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5454;
import net.minecraft.server.MinecraftServer;

/**
 * Teleportation helpers for the Blood Plane dimension, using the Fabric Dimension API.
 */
public class BloodPlaneTeleporter {

    /**
     * Send a player to the Blood Plane at the same X/Z.
     * Spawn Y is pinned to 104.
     */
    public static void sendToBloodPlane(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;

        class_3218 bloodWorld = server.method_3847(ModDimensions.BLOOD_PLANE);
        // A missing dimension only notifies the player; no teleport happens.
        if (bloodWorld == null) {
            player.method_7353(class_2561.method_43470("§cBlood Plane dimension not found — is the dimension JSON registered?"), false);
            return;
        }

        double destX = player.method_23317();
        double destZ = player.method_23321();
        // Facing is carried over unchanged.
        float  yaw   = player.method_36454();
        float  pitch = player.method_36455();

        FabricDimensions.teleport(player, bloodWorld,
                new class_5454(new class_243(destX, 104.0, destZ), class_243.field_1353, yaw, pitch));
    }

    /** Return a player from the Blood Plane back to the Overworld at the same X/Z. */
    public static void returnToOverworld(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;

        class_3218 overworld = server.method_30002();

        double x = player.method_23317();
        double z = player.method_23321();
        // Floor before the int cast so negative coordinates land in the right block and chunk: x =
        // -0.5 floors to -1, and -1 >> 4 gives chunk -1, where a plain cast would give 0.
        overworld.method_8497((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); // an unloaded chunk has no height
        // Uses the same floored X/Z as the chunk load, so the height is read from the chunk just
        // loaded.
        double y = overworld.method_8624(
                class_2902.class_2903.field_13197, (int) Math.floor(x), (int) Math.floor(z));

        FabricDimensions.teleport(player, overworld,
                new class_5454(new class_243(x, y, z), class_243.field_1353,
                        player.method_36454(), player.method_36455()));
    }
}
