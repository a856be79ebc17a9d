// Stand-in for Minecraft's ServerCommandSource (class_2168): the console or a player, with a permission level.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;
    public class_2168(MinecraftServer server, class_3222 player, int level) { this.server = server; this.player = player; this.level = level; }
    public boolean method_9259(int level) { return this.level >= level; }
    /**
     * broadcastToOps is ignored, whereas Minecraft also relays the message to operators when it is
     * true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (player != null) player.method_7353(feedback.get(), false); else server.log(feedback.get().getString());
    }
}
