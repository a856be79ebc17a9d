/*
 * A Netherite-tier sword, slower and stronger than MedusasWrathItem, that on each hit disables a
 * struck player's shield. On the server only, it also sprays twelve particles from the target's
 * mid-height. The main-hand map replaces the parent's attack bonuses, and other slots get the
 * parent's map.
 */
package net.tortavik.reawakened.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.tortavik.reawakened.particle.ModParticles;

/**
 * Melee weapon — stronger and slower than Medusa's Wrath.
 * Disables a struck player's shield and bursts particles on hit.
 */
public class ReapingScytheItem extends class_1829 {

    public ReapingScytheItem(class_1792.class_1793 settings) {
        // Netherite base tier: 5 extra damage, speed -3.0 (slower than Medusa's -2.8)
        super(class_1834.field_22033, 5, -3.0f, settings);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        if (slot == class_1304.field_6173) {
            ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
            // Flat additions on the shared UUIDs: 1 base + 9.5 gives 10.5 damage, and 4 − 3.0
            // gives 1 attack per second.
            builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 9.5D, class_1322.class_1323.field_6328));
            builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -3.0D, class_1322.class_1323.field_6328));
            return builder.build();
        }
        return super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        class_1937 world = attacker.method_37908();

        // If the target is a player, force-disable their shield
        if (target instanceof class_1657 targetPlayer) targetPlayer.method_7284(true);

        // 3D reaping burst on server side
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            double cx = target.method_23317();
            // Aims at the target's middle: for a target 1.8 tall, that is 0.9 above its feet.
            double cy = target.method_23318() + target.method_17682() * 0.5;
            double cz = target.method_23321();
            for (int i = 0; i < 12; i++) {
                // method_43058 gives a value in [0, 1), so each component falls in [−0.75, 0.75),
                // centred on zero so the burst spreads in every direction.
                double velX = (world.field_9229.method_43058() - 0.5) * 1.5;
                double velY = (world.field_9229.method_43058() - 0.5) * 1.5;
                double velZ = (world.field_9229.method_43058() - 0.5) * 1.5;
                // Each call spawns one particle, with the random values as the offset arguments
                // and 0.1 as the speed.
                serverWorld.method_14199(ModParticles.SCYTHE_HIT, cx, cy, cz, 1, velX, velY, velZ, 0.1);
            }
        }

        // The parent still runs its own hit handling after the effects above, and its result is
        // returned.
        return super.method_7873(stack, target, attacker);
    }
}
