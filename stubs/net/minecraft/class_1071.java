// Stand-in for Minecraft's PlayerSkinProvider (class_1071): decodes the profile's textures property and hands back the skin.
package net.minecraft;

import com.google.common.hash.Hashing;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class class_1071 {
    public void method_4652(GameProfile profile, class_1072 callback, boolean requireSecure) {
        // Only the SKIN texture reaches the callback; Minecraft's provider also reports cape and
        // elytra textures.
        for (Property p : profile.getProperties().get("textures")) {
            if (requireSecure && !p.hasSignature()) continue;
            JsonObject skin = JsonParser.parseString(new String(Base64.getDecoder().decode(p.getValue()), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("textures").getAsJsonObject("SKIN");
            if (skin == null) continue;
            String url = skin.get("url").getAsString();
            Map<String, String> meta = new HashMap<>();
            if (skin.has("metadata")) skin.getAsJsonObject("metadata").entrySet().forEach(e -> meta.put(e.getKey(), e.getValue().getAsString()));
            callback.onSkinTextureAvailable(MinecraftProfileTexture.Type.SKIN, new class_2960("skins/" + Hashing.sha1().hashUnencodedChars(url)), new MinecraftProfileTexture(url, meta));
        }
    }

    public interface class_1072 {
        void onSkinTextureAvailable(MinecraftProfileTexture.Type type, class_2960 id, MinecraftProfileTexture texture);
    }
}
