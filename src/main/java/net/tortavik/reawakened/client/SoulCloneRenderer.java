/*
 * Draws a soul clone as an armoured player model, using the wide or slim arm model the entity asks
 * for and a skin built from the texture value it carries. Both models and two matching armour
 * layers are created in the constructor. One renderer instance serves every clone, so render swaps
 * the model and armour layer whenever the entity's slim flag differs from the one currently
 * installed. Skin lookup goes through a static cache shared by all instances: the first request
 * for a value starts a load, and the default skin for the entity's UUID is used until that load
 * stores an identifier.
 */
package net.tortavik.reawakened.client;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.properties.Property;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1068;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_927;
import net.minecraft.class_970;
import net.tortavik.reawakened.entity.SoulCloneEntity;

public class SoulCloneRenderer
        extends class_927<SoulCloneEntity, class_591<SoulCloneEntity>> {

    /**
     * Maps a texture value to its loaded skin identifier; only the load callback fills it.
     */
    private static final Map<String, class_2960> SKIN_CACHE   = new ConcurrentHashMap<>();
    /**
     * Values whose load has already been requested. Entries are never removed, so each value is
     * requested at most once while this class is loaded, even if no skin ever arrives.
     */
    private static final Set<String>             SKIN_LOADING = ConcurrentHashMap.newKeySet();

    // Both models built at construction time for instant Steve/Alex swap without a state-reset hook.
    private final class_591<SoulCloneEntity> steveModel;
    private final class_591<SoulCloneEntity> alexModel;

    // Armour features need to be rebound to whichever model is active.
    private final class_970<SoulCloneEntity, class_591<SoulCloneEntity>, class_572<SoulCloneEntity>> steveArmor;
    private final class_970<SoulCloneEntity, class_591<SoulCloneEntity>, class_572<SoulCloneEntity>> alexArmor;

    /**
     * Records which model is currently in field_4737; false matches the wide model passed to
     * super.
     */
    private boolean activeSlim = false;

    public SoulCloneRenderer(class_5617.class_5618 ctx) {
        super(ctx, buildPlayerModel(ctx, false), 0.5f);
        this.steveModel = this.field_4737;
        this.alexModel  = buildPlayerModel(ctx, true);

        // Armour for the wide model, with inner and outer armour models baked from their own
        // layers.
        this.steveArmor = new class_970<>(this,
                new class_572<>(ctx.method_32167(class_5602.field_27579)),
                new class_572<>(ctx.method_32167(class_5602.field_27580)),
                ctx.method_48481());
        this.alexArmor = new class_970<>(this,
                new class_572<>(ctx.method_32167(class_5602.field_27582)),
                new class_572<>(ctx.method_32167(class_5602.field_27583)),
                ctx.method_48481());

        // Only the wide armour is installed at first, matching activeSlim being false.
        this.method_4046(steveArmor);
        this.activeSlim = false;
    }

    private static class_591<SoulCloneEntity> buildPlayerModel(
            class_5617.class_5618 ctx, boolean slim) {
        class_630 root = ctx.method_32167(
                slim ? class_5602.field_27581 : class_5602.field_27577);
        return new class_591<>(root, slim);
    }

    @Override
    public void method_4072(SoulCloneEntity entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {

        // Swap base model and armour bindings if the captured slim flag changed.
        boolean slim = entity.isSkinSlim();
        if (slim != activeSlim) {
            this.field_4737 = slim ? alexModel : steveModel;
            // Swap armour features so the inner/outer armour models match the new model.
            this.field_4738.remove(slim ? steveArmor : alexArmor);
            this.field_4738.add(0, slim ? alexArmor : steveArmor);
            activeSlim = slim;
        }

        super.method_4072(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(SoulCloneEntity entity) {
        String value = entity.getSkinValue();
        // No captured skin: fall back to the default skin chosen from the entity's UUID.
        if (value == null || value.isBlank()) {
            return class_1068.method_4648(entity.method_5667());
        }

        class_2960 cached = SKIN_CACHE.get(value);
        if (cached != null) return cached;

        // add returns true only for the first caller, so repeated frames for the same value start
        // a single load.
        if (SKIN_LOADING.add(value)) {
            submitSkinLoad(value, entity.getVictimName(), entity.getSkinSignature());
        }

        return class_1068.method_4648(entity.method_5667());
    }

    private static void submitSkinLoad(String value, String name, String sig) {
        // A name-based UUID built from the value's bytes gives the same profile ID every time for
        // the same skin.
        UUID fakeUuid = UUID.nameUUIDFromBytes(value.getBytes(StandardCharsets.UTF_8));
        GameProfile fake = new GameProfile(fakeUuid, name != null && !name.isBlank() ? name : "unknown");
        // A blank signature becomes null, so the textures property is created unsigned.
        String sigToUse = (sig != null && !sig.isBlank()) ? sig : null;
        fake.getProperties().put("textures", new Property("textures", value, sigToUse));

        class_310.method_1551().method_1582().method_4652(
                fake,
                (type, id, texture) -> {
                    // Only the SKIN texture type is cached; other types reported to the callback
                    // are ignored, and until a SKIN arrives method_3931 keeps returning the
                    // default skin.
                    if (type == MinecraftProfileTexture.Type.SKIN) SKIN_CACHE.put(value, id);
                },
                false
        );
    }
}
