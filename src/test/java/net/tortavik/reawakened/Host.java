/*
 * Starts the shared server when the class loads and keeps a copy of everything written to standard
 * error during startup. Tests share that server through helpers that hand out separate floor
 * areas, join players, make stacks, tick the server and read the last line of a message list.
 */
package net.tortavik.reawakened;

import com.mojang.authlib.GameProfile;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** The one server the tests share, started through the launcher in client mode, with the log of its start. */
final class Host {
    static final MinecraftServer SERVER;
    static final String START_LOG;
    private static int areas;

    static {
        // Standard error is teed to the buffer and the real stream. finally restores the real
        // stream even if startup throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(new OutputStream() {
            public void write(int b) { log.write(b); err.write(b); }
        }, true));
        try {
            SERVER = Launcher.server(true);
        } catch (Exception e) {
            // A failed start fails class initialisation, so every later use of Host fails too.
            throw new IllegalStateException(e);
        } finally {
            System.setErr(err);
        }
        START_LOG = log.toString(StandardCharsets.UTF_8);
    }

    static class_3218 overworld() { return SERVER.method_30002(); }

    /** A stone floor at y 99 in an area no other test uses; players stand on it at y 100. */
    static synchronized class_2338 area() {
        // Each call moves 100 blocks further along x from 1000, so the third call returns x 1200.
        class_2338 base = new class_2338(1000 + 100 * areas++, 100, 1000);
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++)
            overworld().method_8501(base.method_10069(x, -1, z), class_2246.field_10340.method_9564());
        return base;
    }

    static class_3222 player(String name, class_2338 at) {
        // The UUID is derived from the name, so the same name always gives the same UUID.
        class_3222 p = SERVER.join(new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name), 0);
        p.method_5814(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5);
        return p;
    }

    static class_1799 stack(class_1935 item, int count) { return new class_1799(item, count); }

    static void tick(int n) { for (int i = 0; i < n; i++) SERVER.tick(); }

    /**
     * Returns an empty string rather than failing on an empty list.
     */
    static String last(java.util.List<String> lines) { return lines.isEmpty() ? "" : lines.get(lines.size() - 1); }
}
