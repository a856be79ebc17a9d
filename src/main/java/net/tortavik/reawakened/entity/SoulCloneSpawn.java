/*
 * Handles the server-side block-use event that turns a bound player skull into a SoulCloneEntity.
 * It also keeps an in-memory record of which victims each owner currently has alive. register
 * attaches onScrollUse to the use-block callback. onScrollUse checks the hand, the skull type, the
 * scroll and the skull's NBT, then spawns and equips the clone, removes the skull and spends one
 * scroll use. ACTIVE_CLONES maps each owner UUID to lowercase victim names. The tracking methods
 * read and update it, and SoulCloneEntity also updates it on load and on death. The map is static
 * and never saved, so it is rebuilt only as clones load.
 */
package net.tortavik.reawakened.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2484;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2631;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.tortavik.reawakened.Reawakened;
import net.tortavik.reawakened.item.ModItems;
import net.tortavik.reawakened.item.RevivalScrollItem;

/**
 * Soul Clone spawning via skull + Revival Scroll.
 *
 * Player holds a scroll with uses left in either hand and right-clicks a skull with the main hand.
 * If the skull has rw_revivable data baked in, a SoulCloneEntity is spawned
 * wearing the victim's stored armor with their skin.
 */
public class SoulCloneSpawn {

    /** ownerUUID -> set of lowercase victim names whose clones are currently alive */
    private static final Map<UUID, Set<String>> ACTIVE_CLONES = new HashMap<>();

    /**
     * Holds both hands and the four armor slots, and is used only to zero drop chances after
     * spawning.
     */
    private static final class_1304[] ALL_SLOTS = {
            class_1304.field_6173,
            class_1304.field_6171,
            class_1304.field_6166,
            class_1304.field_6172,
            class_1304.field_6174,
            class_1304.field_6169
    };

    /**
     * Stored armor list index i goes to ARMOR_SLOTS[i]. A list with two entries fills only the
     * first two slots here.
     */
    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6166,
            class_1304.field_6172,
            class_1304.field_6174,
            class_1304.field_6169
    };

    public static void register() {
        UseBlockCallback.EVENT.register(SoulCloneSpawn::onScrollUse);
    }

    // ── Clone tracking ────────────────────────────────────────────────────────

    public static void markCloneAlive(UUID ownerUuid, String victimName) {
        // Names are lowercased, so "Steve" and "steve" count as the same victim. victimName must
        // not be null.
        ACTIVE_CLONES.computeIfAbsent(ownerUuid, k -> new HashSet<>())
                .add(victimName.toLowerCase());
    }

    public static void markCloneDead(UUID ownerUuid, String victimName) {
        Set<String> set = ACTIVE_CLONES.get(ownerUuid);
        // Does nothing for an owner with no set. An emptied set stays in the map.
        if (set != null) set.remove(victimName.toLowerCase());
    }

    public static boolean isCloneAlive(UUID ownerUuid, String victimName) {
        Set<String> set = ACTIVE_CLONES.get(ownerUuid);
        return set != null && set.contains(victimName.toLowerCase());
    }

    // ── Scroll use handler ────────────────────────────────────────────────────

    private static class_1269 onScrollUse(class_1657 player, class_1937 world,
                                          class_1268 hand, class_3965 hit) {
        // PASS lets other handlers and normal block use go ahead. Only a server-side main-hand use
        // on a player skull gets past these checks.
        if (world.method_8608()) return class_1269.field_5811;
        if (hand != class_1268.field_5808) return class_1269.field_5811;
        if (!(world instanceof class_3218 serverWorld)) return class_1269.field_5811;

        class_2338 pos = hit.method_17777();
        if (!(world.method_8320(pos).method_26204() instanceof class_2484 skullBlock))
            return class_1269.field_5811;

        if (skullBlock.method_9327() != class_2484.class_2486.field_11510)
            return class_1269.field_5811;

        // ── Validate scroll ───────────────────────────────────────────────────
        class_1799 scroll = findScrollWithUses(player);
        // If neither hand holds a scroll with uses left, the event passes and nothing is spent.
        if (scroll == null) return class_1269.field_5811;

        // ── Read bound skull ──────────────────────────────────────────────────
        class_2586 be = world.method_8321(pos);
        if (!(be instanceof class_2631)) return class_1269.field_5811;

        // A missing rw_revivable key reads as false, so ordinary player heads fall through to
        // normal handling.
        class_2487 nbt = be.method_38244();

        Reawakened.LOGGER.info("[SoulClone] Skull NBT keys: {}", nbt.method_10541());
        if (!nbt.method_10577("rw_revivable"))
            return class_1269.field_5811;

        String victimName = nbt.method_10558("rw_victimName");
        // SUCCESS ends the click here and only shows a message, without spending a scroll use.
        if (victimName.isBlank()) {
            player.method_7353(class_2561.method_43470("§cThis skull has no soul bound to it."), true);
            return class_1269.field_5812;
        }

        if (isCloneAlive(player.method_5667(), victimName)) {
            player.method_7353(class_2561.method_43470(
                    "§cThe soul of §d" + victimName + "§c already walks among the living."), true);
            return class_1269.field_5812;
        }

        // ── Read NBT ──────────────────────────────────────────────────────────
        String        skinValue = nbt.method_10558("rw_skinValue");
        String        skinSig   = nbt.method_10558("rw_skinSig");
        boolean       skinSlim  = nbt.method_10577("rw_skinSlim");
        // NBT type 9 is a list and type 10 is a compound. If there is no armor list, an empty list
        // is used and the clone spawns without stored armor.
        class_2499 armorNbt = nbt.method_10573("rw_victimArmor", 9)
                ? nbt.method_10554("rw_victimArmor", 10)
                : new class_2499();

        Reawakened.LOGGER.info("[SoulClone] Spawning clone for '{}': skinPresent={}, slim={}, armorSlots={}",
                victimName, !skinValue.isBlank(), skinSlim, armorNbt.size());

        // ── Spawn entity ──────────────────────────────────────────────────────
        SoulCloneEntity clone = ModEntities.SOUL_CLONE.method_5883(serverWorld);
        // method_5883 can return null. In that case the event passes and nothing is consumed.
        if (clone == null) return class_1269.field_5811;

        // Places the clone centered on the skull's block and one block higher, facing the player's
        // yaw with zero pitch.
        clone.method_5808(
                pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                player.method_36454(), 0f
        );

        clone.setOwner(player);
        clone.setVictimName(victimName);
        clone.setSkinData(skinValue, skinSig, skinSlim);
        clone.method_5971();
        clone.method_5665(class_2561.method_43470("§5☠ " + victimName));
        clone.method_5880(true);
        serverWorld.method_30771(clone);
        // This initialization runs the clone's method_5964 override. The drop-chance loop and the
        // armor loop come after it, so their settings win over anything it set.
        clone.method_5943(serverWorld, serverWorld.method_8404(pos),
                class_3730.field_16471, null, null);

        // Zero loot drops on all slots
        for (class_1304 slot : ALL_SLOTS) clone.method_5946(slot, 0f);

        // Equip stored armor
        for (int i = 0; i < ARMOR_SLOTS.length && i < armorNbt.size(); i++) {
            // Each compound becomes a stack. Empty stacks are skipped, so that slot keeps whatever
            // it already held.
            class_1799 piece = class_1799.method_7915(armorNbt.method_10602(i));
            if (!piece.method_7960()) clone.method_5673(ARMOR_SLOTS[i], piece);
        }

        // Registering the victim now makes a repeat click on another skull for the same victim
        // show the "already walks" message.
        markCloneAlive(player.method_5667(), victimName);

        // Remove skull, use up a scroll charge, and give feedback
        world.method_8650(pos, false);

        // One use is spent first. The scroll item is removed only when it has no uses left and the
        // player is not in creative mode.
        RevivalScrollItem.consumeUse(scroll);
        if (RevivalScrollItem.getUsesRemaining(scroll) <= 0 && !player.method_7337()) {
            scroll.method_7934(1);
        }

        // A null player argument means the sound plays for everyone nearby, including the user.
        serverWorld.method_8396(null, pos,
                class_3417.field_14792,
                class_3419.field_15251, 0.5f, 1.8f);

        player.method_7353(class_2561.method_43470(
                "§5The soul of §d" + victimName + "§5 rises to serve you."), true);

        return class_1269.field_5812;
    }

    // ── Scroll lookup ─────────────────────────────────────────────────────────

    private static class_1799 findScrollWithUses(class_1657 player) {
        // Checks the main hand before the off hand and returns the held stack itself, so
        // consumeUse changes the scroll the player is holding.
        for (class_1268 h : class_1268.values()) {
            class_1799 s = player.method_5998(h);
            if (s.method_31574(ModItems.REVIVAL_SCROLL)
                    && RevivalScrollItem.getUsesRemaining(s) > 0)
                return s;
        }
        return null;
    }
}
