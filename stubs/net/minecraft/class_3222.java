// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    public final class_3225 field_13974;
    public final class_3244 field_13987;
    public final List<String> chat = new ArrayList<>(), actionBar = new ArrayList<>();
    public int permissionLevel;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, world.method_43126(), 0, profile);
        this.server = server;
        this.field_13974 = new class_3225(this);
        this.field_13987 = new class_3244(this);
    }

    public MinecraftServer method_5682() { return server; }
    public void method_5773() { super.method_5773(); }
    public boolean method_5643(class_1282 source, float amount) { return (!method_7325() || source.bypassesInvulnerability()) && super.method_5643(source, amount); }
    public void method_6078(class_1282 source) { super.method_6078(source); }
    public boolean method_7336(class_1934 mode) { return field_13974.method_30118(mode); }
    public boolean method_7337() { return field_13974.method_14257() == class_1934.field_9220; }
    public boolean method_7325() { return field_13974.method_14257() == class_1934.field_9219; }
    /**
     * Messages are only kept in these lists, not sent to any client.
     */
    public void method_7353(class_2561 message, boolean overlay) { (overlay ? actionBar : chat).add(message.getString()); }
    public class_2168 method_5671() { return new class_2168(server, this, permissionLevel); }
    public void moveToWorld(class_3218 to) {
        world.entities().remove(this);
        world = to;
        to.method_8649(this);
    }
    /**
     * Revives this same object in place, whereas Minecraft replaces the player with a new entity
     * on respawn.
     */
    public void respawn() {
        dead = false;
        method_6033(method_6063());
        method_7336(class_1934.field_9215);
        class_2338 spawn = server.method_30002().method_43126();
        if (world != server.method_30002()) moveToWorld(server.method_30002());
        method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
    }
}
