/*
 * Checks the four weapons and the revival scroll through their item code. Hits on a fresh zombie
 * or a player show each weapon's resulting health, effects, sounds and particles. The per-slot
 * attribute modifiers and the tooltip lines, with their formatting, are read directly. strike,
 * zombie and tooltip create what each test needs in the shared overworld.
 */
package net.tortavik.reawakened;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import net.tortavik.reawakened.item.ModItems;
import net.tortavik.reawakened.item.RevivalScrollItem;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    static final class_3218 WORLD = Host.overworld();

    /**
     * Creates a new attacker named Striker at the target's block position holding weapon, applies
     * its method_7324 to the target once, and returns the same target so the caller can read its
     * state.
     */
    static class_1309 strike(class_1792 weapon, class_1309 target) {
        class_3222 attacker = Host.player("Striker", target.method_24515());
        attacker.method_5673(class_1304.field_6173, Host.stack(weapon, 1));
        attacker.method_7324(target);
        return target;
    }

    /**
     * Builds an entity from the zombie registry id, casts it to class_1642 and adds it to WORLD at
     * a spot from Host.area().
     */
    static class_1309 zombie() {
        class_1642 z = (class_1642) class_7923.field_41177.method_10223(new class_2960("zombie")).method_5883(WORLD);
        class_2338 at = Host.area();
        z.method_5814(at.method_10263(), at.method_10264(), at.method_10260());
        WORLD.method_30771(z);
        return z;
    }

    static void assertEffect(class_1309 target, class_1291 type, int duration, int amplifier) {
        // If method_6112 returns null for type, the next line throws NullPointerException instead
        // of failing an assertion.
        class_1293 effect = target.method_6112(type);
        assertEquals(duration, effect.method_5584());
        assertEquals(amplifier, effect.method_5578());
    }

    @Test
    void eachWeaponHitsWithItsDamageAndEffects() {
        class_1309 stoned = strike(ModItems.MEDUSAS_WRATH, zombie());
        // Each zombie starts from full health; after one hit, Medusa's Wrath leaves 10, the maul 6
        // and the fang 10.
        assertEquals(10, stoned.method_6032());
        assertEffect(stoned, class_1294.field_5899, 100, 1);
        assertEffect(stoned, class_1294.field_5909, 60, 1);

        class_1309 crushed = strike(ModItems.TITANS_MAUL, zombie());
        assertEquals(6, crushed.method_6032());
        assertEffect(crushed, class_1294.field_5909, 40, 1);
        // Sounds are recorded as id@block position, so this matches only a sound played at the
        // struck zombie.
        assertTrue(WORLD.sounds.contains("minecraft:entity.player.attack.knockback@" + crushed.method_24515()));

        class_1309 bitten = strike(ModItems.WRAITHS_FANG, zombie());
        assertEquals(10, bitten.method_6032());
        assertEffect(bitten, class_1294.field_5899, 60, 1);
        assertTrue(WORLD.sounds.contains("minecraft:entity.player.attack.crit@" + bitten.method_24515()));

        class_3222 shielded = Host.player("Shielded", Host.area());
        // Records the particle count first, so only particles added by this strike are counted: 12
        // of reawakened:scythe_hit.
        int particles = WORLD.particles.size();
        strike(ModItems.REAPING_SCYTHE, shielded);
        // The scythe leaves a player at 9.5 of 20 health and sets shieldDisabledTicks.
        assertEquals(9.5f, shielded.method_6032());
        assertTrue(shielded.shieldDisabledTicks > 0);
        assertEquals(12, WORLD.particles.subList(particles, WORLD.particles.size()).stream().filter("reawakened:scythe_hit"::equals).count());
    }

    @Test
    void weaponModifiersApplyToTheMainHandOnly() {
        // Each row lists the item and the expected values of its first field_23721 and first
        // field_23723 modifiers in the field_6173 map.
        Object[][] expected = {{ModItems.MEDUSAS_WRATH, 9.0, -2.0}, {ModItems.REAPING_SCYTHE, 9.5, -3.0},
                {ModItems.TITANS_MAUL, 13.0, -3.5}, {ModItems.WRAITHS_FANG, 9.0, -3.2}};
        for (Object[] e : expected) {
            class_1792 item = (class_1792) e[0];
            var main = item.method_7844(class_1304.field_6173);
            // e[1] is a boxed Double, so method_6186 must return exactly that double; 9 as an int
            // would not be equal.
            assertEquals(e[1], main.get(class_5134.field_23721).iterator().next().method_6186());
            assertEquals(e[2], main.get(class_5134.field_23723).iterator().next().method_6186());
            // The field_6171 map is empty, so the modifiers apply only to the main hand.
            assertTrue(item.method_7844(class_1304.field_6171).isEmpty());
        }
        // The maul also carries a field_23722 modifier of 2.5.
        assertEquals(2.5, ModItems.TITANS_MAUL.method_7844(class_1304.field_6173).get(class_5134.field_23722).iterator().next().method_6186());
    }

    static List<class_2561> tooltip(class_1792 item, class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        // Collects the lines method_7851 adds for stack, passing null as the last argument.
        item.method_7851(stack, WORLD, lines, null);
        return lines;
    }

    @Test
    void tooltipsDescribeTheWeaponsAndTheScrollsUses() {
        List<class_2561> maul = tooltip(ModItems.TITANS_MAUL, Host.stack(ModItems.TITANS_MAUL, 1));
        assertEquals(List.of("Slow. Heavy. Final.", "Stuns on hit"), maul.stream().map(class_2561::getString).toList());
        // The first maul line carries two formattings, in this order.
        assertEquals(List.of(class_124.field_1063, class_124.field_1056), ((class_5250) maul.get(0)).formatting);
        assertEquals(3, tooltip(ModItems.WRAITHS_FANG, Host.stack(ModItems.WRAITHS_FANG, 1)).size());
        class_1799 scroll = RevivalScrollItem.createFresh();
        // One consumeUse on a fresh scroll takes it from 3 to 2, shown as "Uses remaining: 2/3" in
        // field_1075.
        RevivalScrollItem.consumeUse(scroll);
        class_5250 uses = (class_5250) tooltip(ModItems.REVIVAL_SCROLL, scroll).get(0);
        assertEquals("Uses remaining: 2/3", uses.getString());
        assertEquals(List.of(class_124.field_1075), uses.formatting);
        RevivalScrollItem.consumeUse(scroll);
        RevivalScrollItem.consumeUse(scroll);
        // Two more consumeUse calls bring the count to 0, and the line's formatting switches to
        // field_1079.
        assertEquals(List.of(class_124.field_1079), ((class_5250) tooltip(ModItems.REVIVAL_SCROLL, scroll).get(0)).formatting);
        assertTrue(ModItems.REVIVAL_SCROLL.method_7886(scroll));
    }
}
