// Stand-in for Minecraft's TagKey (class_6862): a tag id with the ids it holds, vanilla ones plus data/*/tags JSON on the classpath.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds its own member ids; Minecraft's TagKey is only a registry key and id.
 */
public class class_6862<T> {
    private final class_2960 id;
    private final Set<class_2960> values = new HashSet<>();
    public class_6862(String kind, class_2960 id, String... vanilla) {
        this.id = id;
        for (String v : vanilla) values.add(new class_2960(v));
        try {
            for (URL url : Collections.list(class_6862.class.getClassLoader().getResources("data/" + id.method_12836() + "/tags/" + kind + "/" + id.method_12832() + ".json")))
                try (var r = new InputStreamReader(url.openStream())) {
                    JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values").forEach(e -> values.add(new class_2960(e.getAsString())));
                }
        } catch (Exception e) { throw new IllegalStateException("tag " + id, e); }
    }
    public boolean contains(class_2960 entry) { return values.contains(entry); }
}
