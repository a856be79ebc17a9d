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
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_630;
import net.minecraft.class_927;
import net.tortavik.reawakened.entity.PetrifiedPlayerEntity;

public class PetrifiedPlayerRenderer
        extends class_927<PetrifiedPlayerEntity, class_591<PetrifiedPlayerEntity>> {

    /**
     * Shared by all renderer instances and keyed by the encoded textures value. SKIN_LOADING marks
     * values already submitted, so each is requested at most once, even if no texture ever
     * arrives.
     */
    private static final Map<String, class_2960> SKIN_CACHE   = new ConcurrentHashMap<>();
    private static final Set<String>             SKIN_LOADING = ConcurrentHashMap.newKeySet();

    // Both models built at construction time so we can flip between them in render()
    // without needing a render-state reset hook.
    private final class_591<PetrifiedPlayerEntity> steveModel;
    private final class_591<PetrifiedPlayerEntity> alexModel;
    /**
     * Starts false to match the non-slim model passed to super. render compares against it to
     * decide when to swap.
     */
    private boolean activeSlim = false;

    public PetrifiedPlayerRenderer(class_5617.class_5618 ctx) {
        super(ctx, buildModel(ctx, false), 0.5f);
        this.steveModel = this.field_4737;
        this.alexModel  = buildModel(ctx, true);
        // The overlay references `this` (the renderer) and fetches the context
        // model at render-time so it tracks whichever model is active.
        this.method_4046(new StoneGreyOverlay(this));
    }

    private static class_591<PetrifiedPlayerEntity> buildModel(
            class_5617.class_5618 ctx, boolean slim) {
        class_630 root = ctx.method_32167(
                slim ? class_5602.field_27581 : class_5602.field_27577);
        return new class_591<>(root, slim) {
            // The renderer sets the frozen pose; the live angles must not overwrite it.
            @Override
            public void method_2819(PetrifiedPlayerEntity entity, float limbAngle, float limbDistance,
                                    float animationProgress, float headYaw, float headPitch) {}
        };
    }

    @Override
    public void method_4072(PetrifiedPlayerEntity entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {

        // Swap model if the captured slim flag changed.
        boolean slim = entity.isSkinSlim();
        // field_4737 is shared by every entity drawn with this renderer, so the model is chosen
        // again on each call from that entity's flag.
        if (slim != activeSlim) {
            this.field_4737 = slim ? alexModel : steveModel;
            activeSlim = slim;
        }

        // Applied after the swap so the pose lands on the model actually drawn, and before super
        // so the draw sees it.
        applyFrozenPose(entity);

        super.method_4072(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    /**
     * Apply the pose captured at kill time to the model every frame.
     */
    private void applyFrozenPose(PetrifiedPlayerEntity entity) {
        // pose[0] and pose[1] are degrees and get converted. pose[3] to pose[6] are used as they
        // are, so they must already be radians. pose[2] is not read. The array needs at least
        // seven entries.
        float[] pose = entity.getPoseAngles();
        float headYawRad   = (float) Math.toRadians(pose[0]);
        float headPitchRad = (float) Math.toRadians(pose[1]);

        // The same yaw and pitch go to field_3398 and field_3394 so the two parts stay aligned.
        field_4737.field_3398.field_3675 = headYawRad;
        field_4737.field_3398.field_3654 = headPitchRad;

        field_4737.field_3394.field_3675 = headYawRad;
        field_4737.field_3394.field_3654 = headPitchRad;

        // Torso — neutral stance
        field_4737.field_3391.field_3675 = 0f;
        field_4737.field_3391.field_3654 = 0f;
        field_4737.field_3391.field_3674 = 0f;

        // Arms — frozen pitch from kill frame, neutral yaw
        field_4737.field_3401.field_3654 = pose[3];
        field_4737.field_27433.field_3654 = pose[4];

        field_4737.field_3401.field_3675 = 0f;
        field_4737.field_27433.field_3675 = 0f;

        // Legs — frozen pitch from kill frame, neutral yaw
        field_4737.field_3392.field_3654 = pose[5];
        field_4737.field_3397.field_3654 = pose[6];

        field_4737.field_3392.field_3675 = 0f;
        field_4737.field_3397.field_3675 = 0f;
    }

    @Override
    public class_2960 method_3931(PetrifiedPlayerEntity entity) {
        return resolveSkin(entity);
    }

    private class_2960 resolveSkin(PetrifiedPlayerEntity entity) {
        String value = entity.getSkinValue();
        // With no stored skin value, the default skin is chosen from the entity's UUID.
        if (value == null || value.isBlank()) return class_1068.method_4648(entity.method_5667());
        class_2960 cached = SKIN_CACHE.get(value);
        if (cached != null) return cached;
        // add returns false once a load for this value is pending or finished, so later frames
        // never resubmit. The default skin is shown until the callback fills SKIN_CACHE.
        if (SKIN_LOADING.add(value)) submitSkinLoad(value, entity.getVictimName(), entity.getSkinSignature());
        return class_1068.method_4648(entity.method_5667());
    }

    private static void submitSkinLoad(String value, String name, String sig) {
        // A name-based UUID from the value bytes: identical skin data always yields the same
        // profile id, even for different victims.
        UUID fakeUuid = UUID.nameUUIDFromBytes(value.getBytes(StandardCharsets.UTF_8));
        GameProfile fake = new GameProfile(fakeUuid, name != null && !name.isBlank() ? name : "unknown");
        // A blank signature is treated as absent and passed as null.
        String sigToUse = (sig != null && !sig.isBlank()) ? sig : null;
        fake.getProperties().put("textures", new Property("textures", value, sigToUse));
        class_310.method_1551().method_1582().method_4652(
                fake,
                (type, id, texture) -> {
                    // Only the SKIN type is cached; other texture types reported to the callback
                    // are ignored.
                    if (type == MinecraftProfileTexture.Type.SKIN) SKIN_CACHE.put(value, id);
                }, false);
    }

    // ───────────────────────────────────────────────────────────────────────────
    // STONE GREY OVERLAY
    // ───────────────────────────────────────────────────────────────────────────

    /**
     * Standard FeatureRenderer. Runs after base model pass. Re-renders the player
     * model using the vanilla stone block texture on top of the player skin,
     * giving the petrified stone effect without any custom .png.
     *
     * Our 0.55 RGB tint multiplies on top of the stone texture to darken it
     * to a ~55% grey; alpha is 0.65.
     */
    private static final class StoneGreyOverlay
            extends class_3887<PetrifiedPlayerEntity, class_591<PetrifiedPlayerEntity>> {

        // Vanilla block texture path  — absolute, no PNG needed in our own assets
        private static final class_2960 STONE_TEX =
                new class_2960("minecraft", "textures/block/stone.png");

        StoneGreyOverlay(class_3883<PetrifiedPlayerEntity,
                class_591<PetrifiedPlayerEntity>> ctx) {
            super(ctx);
        }

        @Override
        public void method_4199(class_4587 matrices, class_4597 vcp,
                                int light, PetrifiedPlayerEntity entity,
                                float limbAngle, float limbDistance, float tickDelta,
                                float animationProgress, float headYaw, float headPitch) {
            class_4588 vc = vcp.getBuffer(class_1921.method_23689(STONE_TEX));
            this.method_17165().method_2828(
                    matrices, vc,
                    light,
                    class_4608.field_21444,
                    0.55f, 0.55f, 0.55f, 0.65f  // RGBA tint
            );
        }
    }
}
