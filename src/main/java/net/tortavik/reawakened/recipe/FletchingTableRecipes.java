/*
 * Adds right-click crafting to one block type: register() hooks onUseBlock into Fabric's
 * UseBlockCallback. Each main-hand use on a class_2246.field_16331 block checks the player's
 * main-hand and offhand stacks against three fixed pairs, in order, and the first match wins. A
 * match takes one item from each stack, gives the result to the inventory or drops it, then plays
 * a sound and shows a message. Every other case returns field_5811, so other handlers and the
 * block's normal use still run.
 */
package net.tortavik.reawakened.recipe;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.tortavik.reawakened.item.ModItems;
import net.tortavik.reawakened.item.RevivalScrollItem;

/**
 * Fletching table right-click combinations (main hand + offhand):
 *
 *   Soul Essence + offhand item  → Revival Scroll
 *   main + offhand item          → Mansion Reset Scroll
 *   main + offhand item          → Medusa's Wrath
 *
 * All operate on a Fletching Table. One of each input item is
 * consumed and the result is placed in the player's inventory,
 * or dropped if the inventory is full.
 */
public class FletchingTableRecipes {

    /**
     * Call once during mod setup; until then clicks on the block do nothing special.
     */
    public static void register() {
        UseBlockCallback.EVENT.register(FletchingTableRecipes::onUseBlock);
    }

    private static class_1269 onUseBlock(
            class_1657 player,
            class_1937 world,
            class_1268 hand,
            class_3965 hit
    ) {
        class_2338 pos = hit.method_17777();
        // The block is read at the clicked position itself, so any other block type passes through
        // untouched.
        if (world.method_8320(pos).method_26204() != class_2246.field_16331) {
            return class_1269.field_5811;
        }
        // The callback can fire for each hand, and accepting only field_5808 keeps one click from
        // using up ingredients twice.
        if (hand != class_1268.field_5808) return class_1269.field_5811;

        class_1799 main    = player.method_6047();
        class_1799 offhand = player.method_6079();

        // ── Soul Essence → Revival Scroll ────────────────────────────────────
        if (main.method_31574(ModItems.SOUL_ESSENCE) && offhand.method_31574(class_1802.field_8137)) {
            // Stacks change only where method_8608 is false, so the crafting runs once even though
            // both branches of this check return field_5812.
            if (!world.method_8608()) {
                // Each ingredient loses exactly one item; a stack of 1 becomes empty, so a repeat
                // click no longer matches.
                main.method_7934(1);
                offhand.method_7934(1);
                class_1799 scroll = RevivalScrollItem.createFresh();
                // If method_7394 cannot fit the scroll, method_7328 drops it instead, so the
                // result is not lost.
                if (!player.method_31548().method_7394(scroll)) {
                    player.method_7328(scroll, false);
                }
                // Pitch 1.5 here, against 1 and 0.8 in the other recipes, lets the player tell the
                // three results apart by ear.
                world.method_8396(null, pos, class_3417.field_15119, class_3419.field_15245, 1f, 1.5f);
                player.method_7353(class_2561.method_43470("\u00a7dThe soul essence binds to the star..."), true);
            }
            return class_1269.field_5812;
        }

        // ── Mansion Reset Scroll ─────────────────────────────────────────────
        if (main.method_31574(class_1802.field_8407) && offhand.method_31574(class_1802.field_22021)) {
            if (!world.method_8608()) {
                main.method_7934(1);
                offhand.method_7934(1);
                class_1799 scroll = new class_1799(ModItems.MANSION_RESET_SCROLL);
                if (!player.method_31548().method_7394(scroll)) {
                    player.method_7328(scroll, false);
                }
                world.method_8396(null, pos, class_3417.field_15119, class_3419.field_15245, 1f, 1f);
                player.method_7353(class_2561.method_43470("\u00a75The scroll absorbs the dark essence..."), true);
            }
            return class_1269.field_5812;
        }

        // ── Medusa's Wrath ───────────────────────────────────────────────────
        if (main.method_31574(class_1802.field_8091) && offhand.method_31574(class_1802.field_20391)) {
            if (!world.method_8608()) {
                main.method_7934(1);
                offhand.method_7934(1);
                class_1799 wrath = new class_1799(ModItems.MEDUSAS_WRATH);
                if (!player.method_31548().method_7394(wrath)) {
                    player.method_7328(wrath, false);
                }
                world.method_8396(null, pos, class_3417.field_15119, class_3419.field_15245, 1f, 0.8f);
                player.method_7353(class_2561.method_43470("\u00a72The stone takes on a serpentine curse..."), true);
            }
            return class_1269.field_5812;
        }

        // No pair matched, so the click goes on to the block's normal use.
        return class_1269.field_5811;
    }
}
