// Stand-in for Fabric API's ParticleFactoryRegistry: builds each factory with its sprites when particles load.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    private final Map<class_2396<?>, PendingParticleFactory<?>> pending = new HashMap<>();
    public static ParticleFactoryRegistry getInstance() { return INSTANCE; }
    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) { pending.put(type, factory); }
    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_707<T> load(class_2396<T> type) throws Exception {
        class_2960 id = class_7923.field_41180.method_10221(type);
        List<class_1058> sprites = new ArrayList<>();
        try (var r = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json"))) {
            JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("textures").forEach(e -> sprites.add(new class_1058(new class_2960(e.getAsString()))));
        }
        return ((PendingParticleFactory<T>) pending.get(type)).create(() -> sprites);
    }

    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }
}
