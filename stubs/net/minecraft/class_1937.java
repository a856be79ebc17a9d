// Stand-in for Minecraft's World (class_1937): block states per chunk, entities, scheduled ticks, recorded sounds and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_4538 {
    public final boolean field_9236;
    /**
     * Fixed seed 0; Minecraft's world random is seeded per run.
     */
    public final class_5819 field_9229 = class_5819.method_43049(0);
    protected final Map<Long, class_2818> chunks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<Object[]> scheduled = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();
    protected long time;

    protected class_1937(class_5321<class_1937> key, boolean isClient) { this.field_9236 = isClient; }

    public boolean method_8608() { return field_9236; }
    public class_5819 method_8409() { return field_9229; }
    public List<class_1297> entities() { return entities; }
    protected abstract class_2818 createChunk(int x, int z);
    public class_2818 method_8497(int x, int z) {
        class_2818 c = chunks.get(new class_1923(x, z).method_8324());
        return c != null ? c : createChunk(x, z);
    }
    public class_2818 method_8500(class_2338 pos) { return method_8497(pos.method_10263() >> 4, pos.method_10260() >> 4); }

    public class_2680 method_8320(class_2338 pos) { return method_8500(pos).method_8320(pos); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }
    /**
     * Flags are ignored here; in Minecraft bit 1 updates neighbors and bit 2 sends the change to
     * clients.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2338 at = new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260());
        class_2680 old = method_8500(at).method_12010(at, state, false);
        if (old.equals(state)) return false;
        blockEntities.remove(at);
        class_2586 be = state.method_26204().method_10123(at, state);
        if (be != null) blockEntities.put(at, be);
        state.method_26204().method_9615(state, this, at, old, false);
        return true;
    }
    /**
     * Always sets air; Minecraft leaves the block's fluid in place.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        class_2818 c = chunks.get(new class_1923(x >> 4, z >> 4).method_8324());
        return c == null ? method_31607() : c.method_12005(type, x & 15, z & 15) + 1;
    }

    /**
     * Samples each 0.05 blocks, treating solid blocks as full cubes; Minecraft tests exact block
     * shapes.
     */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 d = ctx.end().method_1019(ctx.start().method_1021(-1));
        double len = Math.sqrt(d.method_1025(class_243.field_1353));
        for (double t = 0; t <= len; t += 0.05) {
            class_243 p = ctx.start().method_1019(d.method_1021(t / len));
            class_2338 at = class_2338.method_49638(p);
            class_2680 s = method_8320(at);
            boolean fluid = s.method_26204() instanceof class_2404;
            if (!s.method_26215() && !fluid || ctx.fluidHandling() == class_3959.class_242.field_1345 && s.method_26227().method_15771()) return new class_3965(p, at, class_239.class_240.field_1332);
        }
        return new class_3965(ctx.end(), class_2338.method_49638(ctx.end()), class_239.class_240.field_1333);
    }

    public boolean method_8649(class_1297 entity) { entities.add(entity); return true; }
    public class_1657 method_18470(java.util.UUID uuid) { for (class_1297 e : entities) if (e instanceof class_1657 p && p.method_5667().equals(uuid)) return p; return null; }
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }

    /**
     * Records id@pos instead of playing; volume, pitch and category are ignored.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound.id() + "@" + pos); }
    /**
     * Records only the effect name; position and velocity are dropped.
     */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { particles.add(effect.toString()); }

    public void method_39279(class_2338 pos, class_2248 block, int delay) { scheduled.add(new Object[]{pos, block, time + delay}); }
    public void tick() {
        time++;
        for (Object[] t : new ArrayList<>(scheduled))
            if ((long) t[2] <= time) {
                scheduled.remove(t);
                class_2680 s = method_8320((class_2338) t[0]);
                if (s.method_26204() == t[1] && this instanceof class_3218 sw) s.method_26204().method_9588(s, sw, (class_2338) t[0], field_9229);
            }
        for (class_1297 e : new ArrayList<>(entities)) if (e.method_37908() == this && !e.method_31481()) e.method_5773();
        for (class_1297 e : new ArrayList<>(entities)) for (class_1297 p : e.method_5685()) e.method_5865(p, class_1297::method_5814);
        entities.removeIf(class_1297::method_31481);
    }
}
