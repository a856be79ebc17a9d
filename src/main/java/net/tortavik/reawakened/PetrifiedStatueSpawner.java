package net.tortavik.reawakened;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.util.Collection;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.tortavik.reawakened.entity.ModEntities;
import net.tortavik.reawakened.entity.PetrifiedPlayerEntity;

/**
 * Spawns a {@link PetrifiedPlayerEntity} statue at a player's position,
 * carrying the player's skin data, name and UUID.
 */
public class PetrifiedStatueSpawner {

    /**
     * @param victim The player turned to stone
     * @param killer The player notified of the petrification
     */
    public static void spawnStatue(class_3222 victim, class_1657 killer) {
        // Unless the victim's world is a class_3218, this returns before anything is spawned,
        // played or sent.
        if (!(victim.method_37908() instanceof class_3218 serverWorld)) return;

        String victimName = victim.method_5477().getString();

        // ── 1. Resolve full game profile so we have the skin texture ──────────
        GameProfile fullProfile = resolveProfile(victim);
        String skinValue = "";
        String skinSig   = "";

        // Only the first textures property is read. With none, the value and signature stay empty
        // and the skin counts as not slim.
        Collection<Property> texProps = fullProfile.getProperties().get("textures");
        if (!texProps.isEmpty()) {
            Property tex = texProps.iterator().next();
            skinValue = tex.getValue()      != null ? tex.getValue()      : "";
            skinSig   = tex.hasSignature()  ? tex.getSignature()          : "";
        }

        boolean skinSlim = Reawakened.detectSlimSkin(skinValue);

        // ── 2. Spawn the frozen statue entity ─────────────────────────────────
        PetrifiedPlayerEntity statue = ModEntities.PETRIFIED_PLAYER.method_5883(serverWorld);
        // A null entity ends the call with no sound and no message to the killer.
        if (statue == null) return;

        // Position: exact feet location, current facing direction
        statue.method_5808(
                victim.method_23317(), victim.method_23318(), victim.method_23321(),
                victim.method_36454(), 0f
        );
        // Yaw is taken from the victim and pitch is fixed at 0. These two fields are then copied
        // straight from the victim.
        statue.field_6241 = victim.field_6241;
        statue.field_6283 = victim.field_6283;

        statue.setSkinData(skinValue, skinSig, skinSlim);
        statue.setVictimName(victimName);
        statue.setVictimUuid(victim.method_5667());
        // Copy the victim's current pose onto the statue.
        statue.capturePoseFromPlayer(victim);

        statue.method_5971();
        statue.method_5665(class_2561.method_43470("§7[Petrified] §f" + victimName));
        statue.method_5880(true);

        // The statue is added to the world only after its skin, name, UUID and pose are set.
        serverWorld.method_30771(statue);

        // ── 3. Play a sound at the death site ─────────────────────────────────
        serverWorld.method_8396(
                null, victim.method_24515(),
                class_3417.field_15026, class_3419.field_15248,
                1.5f, 0.6f
        );

        // ── 4. Notify the killer ──────────────────────────────────────────────
        killer.method_7353(
                class_2561.method_43470("§7" + victimName + "§f has been turned to stone!"),
                false
        );
    }

    // ── Profile resolution ────────────────────────────────────────────────────

    private static GameProfile resolveProfile(class_3222 player) {
        GameProfile profile = player.method_7334();
        // A profile that already carries textures skips the session service lookup.
        if (!profile.getProperties().get("textures").isEmpty()) return profile;
        try {
            return player.method_5682()
                    .method_3844()
                    .fillProfileProperties(profile, true);
        } catch (Exception e) {
            Reawakened.LOGGER.warn(
                    "[Medusa] Profile resolution failed for '{}': {}",
                    profile.getName(), e.getMessage()
            );
            // On failure the unresolved profile is returned, so the caller falls back to empty
            // skin strings.
            return profile;
        }
    }
}
