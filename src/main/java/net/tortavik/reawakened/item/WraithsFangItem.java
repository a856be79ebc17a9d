/*
 * A sword item that sets its own main-slot attack attributes, poisons its target and plays a sound
 * on each hit, and adds three tooltip lines. Right-clicking it can turn targeted water into a
 * WATER_PORTAL block. method_7836 calls raycastFluids to find the fluid block within 5 blocks of
 * the eyes and checks that it is plain water. Only when world.field_9236 is false does it swap the
 * block, play sounds and message the player. The attribute, hit and tooltip overrides are
 * independent and share only the two constants.
 */
package net.tortavik.reawakened.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5134;
import net.tortavik.reawakened.block.ModBlocks;

/**
 * Wraith's Fang — a heavy sword.</br>
 *
 * Abilities:</br>
 *   - Deals heavy damage with a slow swing speed</br>
 *   - On hit: applies Poison to the target for 3 seconds</br>
 *   - Right-click water: opens a blood rift (converts water to Blood Portal)</br>
 */
public class WraithsFangItem extends class_1829 {

    // Extra attack damage on top of the material base
    private static final double  EXTRA_DAMAGE   = 9.0;
    // Attack speed modifier (more negative = slower swing)
    private static final double  ATTACK_SPEED   = -3.2;

    /**
     * Passes the superclass the material field_22033 with 9 and -3.2f. For the slot handled in
     * method_7844 these attribute values are replaced by the map built there, so that swing's
     * damage and speed follow EXTRA_DAMAGE and ATTACK_SPEED.
     */
    public WraithsFangItem(class_1792.class_1793 settings) {
        // ToolMaterials.NETHERITE base + our overrides
        super(class_1834.field_22033, 9, -3.2f, settings);
    }

    // ── Attribute override ────────────────────────────────────────────────────

    @Override
    public Multimap<class_1320, class_1322> method_7844(
            class_1304 slot) {
        if (slot == class_1304.field_6173) {
            // A new builder is made on each call for slot field_6173, and the built map is
            // immutable, so callers cannot alter the sword's modifiers.
            ImmutableMultimap.Builder<class_1320, class_1322> builder =
                    ImmutableMultimap.builder();
            // Both modifiers use operation field_6328 with the inherited ids field_8006 and
            // field_8001.
            builder.put(class_5134.field_23721,
                    new class_1322(field_8006, "Weapon modifier",
                            EXTRA_DAMAGE, class_1322.class_1323.field_6328));
            builder.put(class_5134.field_23723,
                    new class_1322(field_8001, "Weapon modifier",
                            ATTACK_SPEED, class_1322.class_1323.field_6328));
            return builder.build();
        }
        // Every other slot gets the superclass's map unchanged.
        return super.method_7844(slot);
    }

    // ── Right-click: open blood rift ──────────────────────────────────────────

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // If the ray ends with type field_1333, nothing further is checked and the stack is handed
        // back through method_22430.
        class_3965 hit = raycastFluids(world, player);
        if (hit.method_17783() == class_239.class_240.field_1333) {
            return class_1271.method_22430(stack);
        }

        class_2338 hitPos = hit.method_17777();
        class_3610 fluidState = world.method_8316(hitPos);

        // Accepts either fluid field_15910 or field_15909, then also requires the block at that
        // position to be field_10382; the &= keeps isWater false once either test fails.
        boolean isWater = fluidState.method_15772() == class_3612.field_15910
                || fluidState.method_15772() == class_3612.field_15909;
        isWater &= world.method_8320(hitPos).method_27852(class_2246.field_10382); // not a waterlogged block

        if (!isWater) {
            return class_1271.method_22430(stack);
        }

        // On this side the method reports success without touching the world, so the block swap,
        // sounds and message below run only where field_9236 is false.
        if (world.field_9236) {
            return class_1271.method_22427(stack);
        }

        class_2680 hitState = world.method_8320(hitPos);
        // The block, two sounds and message change only when the block is not already
        // WATER_PORTAL; either way the method then returns method_22427.
        if (hitState.method_26204() != ModBlocks.WATER_PORTAL) {
            world.method_8501(hitPos, ModBlocks.WATER_PORTAL.method_9564());
            world.method_8396(null, hitPos, class_3417.field_15173,
                    class_3419.field_15245, 1.0f, 0.8f);
            world.method_8396(null, hitPos, class_3417.field_14981,
                    class_3419.field_15245, 0.25f, 1.8f);
            // The second argument true sends the text to the overlay rather than to chat.
            player.method_7353(
                    class_2561.method_43470("\u00a75A rift tears open in the water..."),
                    true);
        }

        return class_1271.method_22427(stack);
    }

    // ── Raycast from the eyes that also stops at fluid source blocks ─────────

    private static class_3965 raycastFluids(class_1937 world, class_1657 player) {
        // The end point is eyePos plus lookVec scaled by reach; with eyes at (0, 65, 0) and
        // lookVec (0, 0, 1), endVec is (0, 65, 5).
        double  reach   = 5.0;
        class_243   eyePos  = player.method_5836(1.0f);
        class_243   lookVec = player.method_5828(1.0f);
        class_243   endVec  = eyePos.method_1019(lookVec.method_1021(reach));

        return world.method_17742(new class_3959(
                eyePos, endVec,
                class_3959.class_3960.field_17559,
                class_3959.class_242.field_1345,  // stop at fluid source blocks
                player
        ));
    }

    // ── On hit: apply Poison ──────────────────────────────────────────────────

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The Poison effect lasts 60 ticks, which is 3 seconds at 20 ticks per second, with
        // amplifier 1.
        target.method_6092(new class_1293(class_1294.field_5899, 60, 1));

        // Fang snap sound on impact
        target.method_37908().method_8396(null, target.method_24515(),
                class_3417.field_15145, class_3419.field_15248, 0.6f, 1.8f);

        // The superclass result is returned after the effect and sound, so its own hit handling
        // still runs.
        return super.method_7873(stack, target, attacker);
    }

    // ── Tooltip ───────────────────────────────────────────────────────────────

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The lines are appended in this order after whatever the list already holds; the first
        // gets two formats through method_27695, the others one each.
        tooltip.add(class_2561.method_43470("One careful strike is all it takes.")
                .method_27695(class_124.field_1063, class_124.field_1056));
        tooltip.add(class_2561.method_43470("Poisons on hit")
                .method_27692(class_124.field_1077));
        tooltip.add(class_2561.method_43470("Right-click water to open a blood rift")
                .method_27692(class_124.field_1062));
    }
}
