/*
 * A heavy, slow Netherite-tier sword whose main-hand map sets damage, attack speed and extra
 * knockback. On each hit it slows the target and plays a low-pitched sound at the target's
 * position. It also adds two custom tooltip lines. Slots other than the main hand get the parent's
 * map.
 */
package net.tortavik.reawakened.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

/**
 * Heavy, slow melee weapon that slows its target on hit.
 */
public class TitansMaulItem extends class_1829 {

    // Netherite base tier tuned to +13 damage, -3.5 speed
    private static final double EXTRA_DAMAGE = 13.0;
    /**
     * Only the main-hand map reads these constants; the constructor repeats them as literals, so a
     * change must be made in both places.
     */
    private static final double ATTACK_SPEED = -3.5;

    public TitansMaulItem(class_1792.class_1793 settings) {
        // In hand: 1 base + 13 = 14 damage, and 4 − 3.5 = 0.5 attacks per second, which is one
        // full swing every 2 s.
        super(class_1834.field_22033, 13, -3.5f, settings);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        if (slot == class_1304.field_6173) {
            ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
            builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", EXTRA_DAMAGE, class_1322.class_1323.field_6328));
            builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", ATTACK_SPEED, class_1322.class_1323.field_6328));
            // Extra attack knockback
            builder.put(class_5134.field_23722,
                new class_1322(UUID.fromString("a5b6c7d8-e9f0-1234-5678-9abcdef01234"),
                               "Weapon modifier", 2.5, class_1322.class_1323.field_6328));
            return builder.build();
        }
        return super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Slowness II and a sound cue
        target.method_6092(new class_1293(class_1294.field_5909, 40, 1));
        // A null player lets every nearby player hear the sound, the attacker included. Pitch 0.6
        // lowers it below normal.
        target.method_37908().method_8396(null, target.method_24515(),
            class_3417.field_14649, class_3419.field_15248, 1.0f, 0.6f);
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Two formats are applied together to the first line; the parent's tooltip method is never
        // called, so only these two lines are added here.
        tooltip.add(class_2561.method_43470("Slow. Heavy. Final.")
            .method_27695(class_124.field_1063, class_124.field_1056));
        tooltip.add(class_2561.method_43470("Stuns on hit")
            .method_27692(class_124.field_1078));
    }
}
