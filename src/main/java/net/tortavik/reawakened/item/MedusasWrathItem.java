/*
 * A Netherite-tier sword with fixed main-hand attack values that also puts two status effects on
 * each target it hits. The attribute map is built fresh for the main-hand slot on each request;
 * any other slot gets the parent's map.
 */
package net.tortavik.reawakened.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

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
import net.minecraft.class_5134;

/**
 * Melee weapon for reawakened.
 */
public class MedusasWrathItem extends class_1829 {

    public MedusasWrathItem(class_1792.class_1793 settings) {
        // These values go to the parent, but the in-hand bonuses actually come from the map built
        // below.
        super(class_1834.field_22033, 4, -2.8f, settings);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        if (slot == class_1304.field_6173) {
            ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
            // Reusing the parent's modifier UUIDs puts these in place of the base bonuses instead
            // of adding to them. Both are flat additions: 1 base damage + 9 = 10, and 4 base speed
            // − 2 = 2 attacks per second.
            builder.put(class_5134.field_23721,
                new class_1322(field_8006, "Weapon modifier", 9D, class_1322.class_1323.field_6328));
            builder.put(class_5134.field_23723,
                new class_1322(field_8001, "Weapon modifier", -2D, class_1322.class_1323.field_6328));
            return builder.build();
        }
        return super.method_7844(slot);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Durations are in ticks and amplifier 1 means level II: 100 ticks is 5 s, and the second
        // effect's 60 ticks is 3 s.
        target.method_6092(new class_1293(class_1294.field_5899, 100, 1));
        target.method_6092(new class_1293(class_1294.field_5909, 60, 1));
        return super.method_7873(stack, target, attacker);
    }
}
