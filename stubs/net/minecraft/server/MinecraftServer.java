// Stand-in for Minecraft's dedicated server: worlds from data/*/dimension/*.json, players, ticks and console commands.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_60 lootManager = new class_60();
    public final List<String> console = new ArrayList<>();

    public MinecraftServer(List<URL> dimensionFiles) {
        JsonObject overworld = JsonParser.parseString("{\"biome_source\":{\"type\":\"minecraft:multi_noise\",\"preset\":\"minecraft:overworld\"},\"settings\":\"minecraft:overworld\"}").getAsJsonObject();
        addWorld(new class_2960("overworld"), class_3754.field_24773.decode(overworld));
        for (URL url : dimensionFiles) {
            String path = url.getPath();
            String ns = path.substring(0, path.lastIndexOf("/dimension/"));
            ns = ns.substring(ns.lastIndexOf('/') + 1);
            String name = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
            try (var r = new InputStreamReader(url.openStream())) {
                JsonObject gen = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("generator");
                addWorld(new class_2960(ns, name), class_7923.field_41157.method_10223(new class_2960(gen.get("type").getAsString())).decode(gen));
            } catch (java.io.IOException e) { throw new IllegalStateException("dimension " + url, e); }
        }
        // Commands are registered with a null registry access, where Fabric passes a real one.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25419);
    }

    private void addWorld(class_2960 id, class_2794 generator) {
        class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
        worlds.put(key, new class_3218(this, key, generator));
    }
    public class_3218 method_30002() { return worlds.values().iterator().next(); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    /**
     * Profiles come back as given, without the properties Minecraft's session service fills in.
     */
    public MinecraftSessionService method_3844() { return (profile, requireSecure) -> profile; }
    public class_60 method_3857() { return lootManager; }

    public class_3222 join(GameProfile profile, int permissionLevel) {
        class_3222 player = new class_3222(this, method_30002(), profile);
        player.permissionLevel = permissionLevel;
        method_30002().method_8649(player);
        return player;
    }
    public void tick() { for (class_3218 w : new ArrayList<>(worlds.values())) w.tick(); }
    public int execute(String command, class_2168 source) throws CommandSyntaxException { return dispatcher.execute(command, source); }
    public void runConsoleCommand(String command) {
        try { execute(command, new class_2168(this, null, 4)); }
        catch (CommandSyntaxException e) { log(e.getMessage()); }
    }
    public void log(String line) { console.add(line); System.out.println(line); }
}
