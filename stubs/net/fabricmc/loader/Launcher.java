// Stand-in for Fabric Loader: reads fabric.mod.json, calls the mod's entrypoints, starts the stand-in dedicated server and its console.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    private static MinecraftServer server;

    public static synchronized MinecraftServer server(boolean client) throws Exception {
        if (server == null) server = launch(client, false);
        return server;
    }

    public static MinecraftServer launch(boolean client, boolean datagen) throws Exception {
        ClassLoader cl = Launcher.class.getClassLoader();
        JsonObject mod;
        try (var r = new InputStreamReader(cl.getResourceAsStream("fabric.mod.json"))) { mod = JsonParser.parseReader(r).getAsJsonObject(); }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (Object o : entrypoints(entrypoints, "main")) ((ModInitializer) o).onInitialize();
        if (client) {
            for (Object o : entrypoints(entrypoints, "client")) ((ClientModInitializer) o).onInitializeClient();
            for (Object o : entrypoints(entrypoints, "fabric-model-loading-api-v1")) ((ModelLoadingPlugin) o).onInitializeModelLoader(class_310.method_1551().modelContext());
        }
        if (datagen) for (Object o : entrypoints(entrypoints, "fabric-datagen")) ((DataGeneratorEntrypoint) o).onInitializeDataGenerator(new FabricDataGenerator());
        return new MinecraftServer(dimensionFiles(cl));
    }

    private static List<Object> entrypoints(JsonObject entrypoints, String name) throws Exception {
        List<Object> list = new ArrayList<>();
        // Each entry must be a plain class name built with its no-argument constructor; Fabric
        // Loader also accepts adapter objects and Class::member references.
        if (entrypoints.has(name)) for (JsonElement e : entrypoints.getAsJsonArray(name)) list.add(Class.forName(e.getAsString()).getDeclaredConstructor().newInstance());
        return list;
    }

    private static List<URL> dimensionFiles(ClassLoader cl) throws Exception {
        List<URL> found = new ArrayList<>();
        for (URL root : Collections.list(cl.getResources("data"))) {
            if (root.getProtocol().equals("file")) {
                try (var walk = Files.walk(Path.of(root.toURI()))) {
                    for (Path p : walk.filter(p -> p.toString().endsWith(".json") && p.getParent().getFileName().toString().equals("dimension")).toList()) found.add(p.toUri().toURL());
                }
            } else if (root.getProtocol().equals("jar")) {
                String jar = root.getPath().substring(5, root.getPath().indexOf('!'));
                try (JarFile jf = new JarFile(new File(jar))) {
                    for (var e : Collections.list(jf.entries())) if (e.getName().matches("data/[^/]+/dimension/[^/]+\\.json")) found.add(cl.getResource(e.getName()));
                }
            }
        }
        return found;
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer s = launch(List.of(args).contains("--client"), List.of(args).contains("--datagen"));
        s.log("Server started: type a command, or stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.isBlank()) s.runConsoleCommand(line.trim());
            s.tick();
        }
    }
}
