// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_2794 generator;
    private final class_3215 chunkManager = new class_3215(this);
    private final class_5138 structureAccessor = new class_5138(this);

    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2794 generator) {
        super(key, false);
        this.server = server;
        this.generator = generator;
    }

    public MinecraftServer method_8503() { return server; }
    public class_3215 method_14178() { return chunkManager; }
    public class_5138 method_27056() { return structureAccessor; }
    /**
     * Derived from the surface at 0,0; Minecraft returns the stored world spawn.
     */
    public class_2338 method_43126() { return new class_2338(0, method_8497(0, 0).method_12005(class_2902.class_2903.field_13197, 0, 0) + 1, 0); }
    public java.util.Collection<class_2818> loadedChunks() { return chunks.values(); }

    protected class_2818 createChunk(int x, int z) {
        class_2818 chunk = new class_2818(this, new class_1923(x, z));
        class_3233 region = new class_3233(this);
        generator.method_12088(Runnable::run, null, null, structureAccessor, chunk).join();
        generator.method_12110(region, structureAccessor, null, chunk);
        generator.method_12108(region, 0, null, null, structureAccessor, chunk, class_2893.class_2894.field_13169);
        chunks.put(chunk.method_12004().method_8324(), chunk);
        generator.method_12102(this, chunk, structureAccessor);
        generator.method_12107(region);
        return chunk;
    }

    public void method_30771(class_1297 entity) { method_8649(entity); }
    public boolean method_8649(class_1297 entity) {
        super.method_8649(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        // Always true; Minecraft can return false.
        return true;
    }
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Minecraft sends these to players and returns how many received them; here they are only
        // recorded.
        for (int i = 0; i < count; i++) particles.add(effect.toString());
        return count;
    }
}
