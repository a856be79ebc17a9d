package net.tortavik.reawakened;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collection;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import net.tortavik.reawakened.block.ModBlocks;
import net.tortavik.reawakened.dimension.BloodPlaneChunkGenerator;
import net.tortavik.reawakened.entity.ModEntities;
import net.tortavik.reawakened.entity.SoulCloneEntity;
import net.tortavik.reawakened.entity.SoulCloneSpawn;
import net.tortavik.reawakened.entity.VindicatorScytheSpawn;
import net.tortavik.reawakened.fluid.ModFluids;
import net.tortavik.reawakened.item.ModItems;
import net.tortavik.reawakened.particle.ModParticles;
import net.tortavik.reawakened.recipe.FletchingTableRecipes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Reawakened implements ModInitializer {
    public static final String MOD_ID = "reawakened";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Only this table id gets the extra pool. Every other loot table is left untouched.
     */
    private static final class_2960 MANSION_LOOT_TABLE =
            new class_2960("minecraft", "chests/woodland_mansion");

    /**
     * All armor slots captured when a player is killed with the Reaping Scythe
     * and drops their skull.
     */
    private static final class_1304[] ARMOR_CAPTURE_SLOTS = {
            class_1304.field_6166,
            class_1304.field_6172,
            class_1304.field_6174,
            class_1304.field_6169,
    };

    @Override
    public void onInitialize() {
        ModFluids.register();
        ModItems.registerModItems();
        ModParticles.registerParticles();
        ModBlocks.register();
        class_2378.method_10230(class_7923.field_41157,
                new class_2960(Reawakened.MOD_ID, "blood_plane"),
                BloodPlaneChunkGenerator.CODEC);

        // Entity types are registered before the attribute registrations below that refer to them.
        ModEntities.register();

        FabricDefaultAttributeRegistry.register(ModEntities.SOUL_CLONE,
                SoulCloneEntity.createSoulCloneAttributes());

        // ── Register attributes for PetrifiedPlayerEntity ─────────────────────
        FabricDefaultAttributeRegistry.register(
                ModEntities.PETRIFIED_PLAYER,
                class_1308.method_26828()
        );

        SoulCloneSpawn.register();
        VindicatorScytheSpawn.register();
        registerLootTableInjections();
        registerScytheKillDrops();

        FletchingTableRecipes.register();

        // ── /petrify command tree ─────────────────────────────────────────────
        PetrifyCommands.register();

        LOGGER.info("Reawakened initialized!");
    }

    // =========================================================================
    // Reaping Scythe kill-drop logic
    // =========================================================================

    private void registerScytheKillDrops() {
        // Only players killed by a player holding the Reaping Scythe drop a revivable skull.
        ServerLivingEntityEvents.AFTER_DEATH.register((killed, source) -> {
            // Any failed check returns without a drop. The attacker must be a class_1657 holding
            // REAPING_SCYTHE, and the dead entity must be a class_3222.
            class_1297 attacker = source.method_5529();
            if (!(attacker instanceof class_1657 killer)) return;
            if (!killer.method_6047().method_31574(ModItems.REAPING_SCYTHE)) return;
            if (!(killed instanceof class_3222 killedPlayer)) return;

            String victimName = killedPlayer.method_5477().getString();

            // ── 1. Resolve full game profile for skin ─────────────────────────
            // The profile on a live player may have no textures; resolveProfile
            // fills them in from the session service when missing.
            GameProfile fullProfile = resolveProfile(killedPlayer.method_5682(), killedPlayer.method_7334());

            String skinValue = "";
            String skinSig   = "";

            Collection<Property> texProps = fullProfile.getProperties().get("textures");
            // Only the first textures property is read. An empty value makes detectSlimSkin return
            // false and leaves the skull without Properties.
            if (!texProps.isEmpty()) {
                Property tex = texProps.iterator().next();
                skinValue = tex.getValue()     != null ? tex.getValue()     : "";
                skinSig   = tex.hasSignature() ? tex.getSignature()         : "";
                LOGGER.info("[SoulClone] Skin resolved for '{}': valueLen={}, hasSig={}",
                        victimName, skinValue.length(), !skinSig.isEmpty());
            } else {
                LOGGER.warn("[SoulClone] No textures property for '{}' after resolution — skin will be default", victimName);
            }

            boolean skinSlim = detectSlimSkin(skinValue);

            // ── 2. Build the revivable custom skull ───────────────────────────
            // Snapshot of all four armor slots as a compact NBT list
            class_2499 armorList = new class_2499();
            // The list always holds one entry per slot, in the order of ARMOR_CAPTURE_SLOTS.
            for (class_1304 eq : ARMOR_CAPTURE_SLOTS) {
                class_2487 piece = new class_2487();
                killedPlayer.method_6118(eq).method_7953(piece);
                armorList.add(piece);
            }

            // The skull item carries a normal SkullOwner (name + UUID + properties)
            // so it shows the victim's skin, and a BlockEntityTag with:
            //   • The same SkullOwner, for the placed head.
            //   • rw_revivable — marks the skull as revivable.
            //   • rw_skinValue / rw_skinSig — base64 skin texture and its signature.
            //   • rw_skinSlim — true for slim-arm skins.
            //   • rw_victimArmor — NBT list of the victim's equipped armor.
            //   • rw_victimName — the victim's display name.
            class_1799 skull = new class_1799(class_1802.field_8575);
            class_2487 itemNbt  = skull.method_7948();
            class_2487 blockEntityTag = new class_2487();

            // Normal SkullOwner
            class_2487 skullOwner = new class_2487();
            skullOwner.method_10582("Name", victimName);
            // A profile without an id produces a SkullOwner that holds only a name.
            if (fullProfile.getId() != null) {
                skullOwner.method_25927("Id", fullProfile.getId());
            }
            // Properties is written only when a skin value exists, and Signature only when a
            // signature exists, so an unsigned texture is stored without one.
            if (!skinValue.isEmpty()) {
                class_2487 texEntry = new class_2487();
                texEntry.method_10582("Value", skinValue);
                if (!skinSig.isEmpty()) texEntry.method_10582("Signature", skinSig);
                class_2499 texList = new class_2499();
                texList.add(texEntry);
                class_2487 props = new class_2487();
                props.method_10566("textures", texList);
                skullOwner.method_10566("Properties", props);
            }
            blockEntityTag.method_10566("SkullOwner", skullOwner);
            // The same compound instance goes into both the item tag and the BlockEntityTag.
            itemNbt.method_10566("SkullOwner", skullOwner);

            // Revival metadata
            blockEntityTag.method_10556("rw_revivable", true);
            blockEntityTag.method_10582("rw_victimName",  victimName);
            // rw_skinValue and rw_skinSig are written even when empty, unlike the SkullOwner
            // properties.
            blockEntityTag.method_10582("rw_skinValue",   skinValue);
            blockEntityTag.method_10582("rw_skinSig",     skinSig);
            blockEntityTag.method_10556("rw_skinSlim",   skinSlim);
            blockEntityTag.method_10566("rw_victimArmor",       armorList);

            itemNbt.method_10566("BlockEntityTag", blockEntityTag);
            killedPlayer.method_5775(skull);
            // Soul Essence — always dropped alongside the revivable skull.
            killedPlayer.method_5775(new class_1799(ModItems.SOUL_ESSENCE));
        });
    }

    /**
     * Returns a {@link GameProfile} with texture properties.
     *
     * If the profile already has textures, it's returned as-is.
     * Otherwise the server's session service fills in the signed texture
     * properties; on failure the original profile is returned.
     */
    private static GameProfile resolveProfile(
            MinecraftServer server, GameProfile profile) {
        // A profile that already has textures is returned without contacting the session service.
        if (!profile.getProperties().get("textures").isEmpty()) return profile;
        try {
            return server.method_3844().fillProfileProperties(profile, true);
        } catch (Exception e) {
            LOGGER.warn("[SoulClone] Profile resolution failed for '{}': {}",
                    profile.getName(), e.getMessage());
            // Any exception is logged with its message only and the untextured profile is
            // returned, so the skull and Soul Essence still drop.
            return profile;
        }
    }

    /**
     * Detects whether a base64 skin texture uses the slim (Alex) arm model.
     * Decodes the JSON and looks for a "slim" string in it.
     */
    public static boolean detectSlimSkin(String skinValue) {
        // Null, empty or whitespace-only input counts as not slim, and nothing is decoded.
        if (skinValue == null || skinValue.isBlank()) return false;
        try {
            // Whitespace is trimmed first. Input that is not valid Base64 makes the decoder throw
            // and ends in the catch as false. The quoted word "slim" matches anywhere in the
            // decoded text, not in one particular field.
            String json = new String(
                    Base64.getDecoder().decode(skinValue.trim()),
                    StandardCharsets.UTF_8);
            // Lightweight check — avoids adding a JSON library dependency
            return json.contains("\"slim\"");
        } catch (Exception e) {
            return false;
        }
    }

    // =========================================================================
    // Loot-table injections
    // =========================================================================

    private void registerLootTableInjections() {
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            if (!MANSION_LOOT_TABLE.equals(id)) return;
            // This is added as an extra pool, so the mansion chest's existing loot stays in place.
            tableBuilder.pool(class_55.method_347()
                    .method_352(class_44.method_32448(1))
                    .method_356(class_219.method_932(0.15f))
                    .method_351(class_77.method_411(ModItems.REAPING_SCYTHE))
                    .method_355());
        });
    }
}
