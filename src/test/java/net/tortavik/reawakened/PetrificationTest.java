/*
 * Tests Medusa's Wrath: a lethal hit keeps the victim alive at full health, frozen in place, and
 * raises a statue holding their skin, pose and name. Later tests cover the countdown to crumbling,
 * the block on respawning, door-only interaction and the statue's immunity and save round trip.
 * PetrifiedGhostManager's state is reached through static calls and shared by all tests. Each test
 * that petrifies someone clears them in finally, and the duration test restores 30 seconds.
 */
package net.tortavik.reawakened;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.properties.Property;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import net.minecraft.*;
import net.tortavik.reawakened.entity.ModEntities;
import net.tortavik.reawakened.entity.PetrifiedPlayerEntity;
import net.tortavik.reawakened.item.ModItems;
import org.junit.jupiter.api.Test;

class PetrificationTest {
    /**
     * Base64 of a texture JSON whose skin metadata marks the model slim; ClientTest uses it too.
     */
    static final String SLIM_SKIN = Base64.getEncoder().encodeToString(
            "{\"textures\":{\"SKIN\":{\"url\":\"http://textures.example/stone\",\"metadata\":{\"model\":\"slim\"}}}}".getBytes(StandardCharsets.UTF_8));

    /** Victim and killer on a fresh floor; the killer strikes with the given item for lethal damage. */
    static class_3222[] kill(String victimName, class_1792 weapon, double height) {
        class_2338 at = Host.area();
        // height lifts the victim off the floor; the statue test uses 5 to watch the statue fall.
        class_3222 victim = Host.player(victimName, at.method_10069(0, (int) height, 0));
        // The statue's skin value, signature and slim flag are read from this textures property.
        victim.method_7334().getProperties().put("textures", new Property("textures", SLIM_SKIN, "sig"));
        class_3222 killer = Host.player(victimName + "Killer", at.method_10069(2, 0, 0));
        killer.method_5673(class_1304.field_6173, Host.stack(weapon, 1));
        // The velocity, the angles 90 and 10 and field_6241 set to 33 are all set before the hit,
        // so tests can check what the statue and the victim keep.
        victim.method_18800(1, 0, 0);
        victim.method_5808(victim.method_23317(), victim.method_23318(), victim.method_23321(), 90, 10);
        victim.field_6241 = 33;
        victim.method_5643(new class_1282("player", killer), 100);
        return new class_3222[]{victim, killer};
    }

    static PetrifiedPlayerEntity statueOf(class_3222 victim) {
        for (class_1297 e : Host.overworld().entities())
            if (e instanceof PetrifiedPlayerEntity s && s.getVictimName().equals(victim.method_5477().getString())) return s;
        return null;
    }

    @Test
    void medusasWrathPetrifiesTheVictimAndRaisesAStatue() {
        class_3222[] p = kill("Stony", ModItems.MEDUSAS_WRATH, 0);
        class_3222 victim = p[0];
        try {
            assertTrue(PetrifiedGhostManager.isPetrified(victim));
            // The victim is not dead, is back at full health and has zero velocity, even though
            // kill gave it velocity 1 along x.
            assertFalse(victim.method_29504());
            assertEquals(victim.method_6063(), victim.method_6032());
            assertTrue(victim.method_7325());
            assertEquals(class_243.field_1353, victim.method_18798());
            PetrifiedPlayerEntity statue = statueOf(victim);
            // The statue stands exactly where the victim is and keeps yaw 90. Its pose angles are
            // 33 from field_6241 and 10 from the pitch.
            assertEquals(victim.method_19538(), statue.method_19538());
            assertEquals(90, statue.method_36454());
            assertEquals(SLIM_SKIN, statue.getSkinValue());
            assertEquals("sig", statue.getSkinSignature());
            assertTrue(statue.isSkinSlim());
            assertEquals(33, statue.getPoseAngles()[0]);
            assertEquals(10, statue.getPoseAngles()[1]);
            assertEquals("§7[Petrified] §fStony", statue.method_5797().getString());
            assertTrue(statue.method_5807());
            assertTrue(Host.overworld().sounds.contains("minecraft:block.stone.break@" + victim.method_24515()));
            assertEquals("§7Stony§f has been turned to stone!", Host.last(p[1].chat));
        } finally {
            PetrifiedGhostManager.unpetrify(victim.method_5667());
        }
    }

    @Test
    void anyOtherWeaponKillsAsUsual() {
        class_3222 victim = kill("Mortal", class_1802.field_20391, 0)[0];
        assertTrue(victim.method_29504());
        assertFalse(PetrifiedGhostManager.isPetrified(victim));
        assertNull(statueOf(victim));
    }

    @Test
    void petrifiedPlayerCountsDownIsHeldOutOfBlocksAndCrumbles() {
        PetrifiedGhostManager.setPetrifyDurationSeconds(3);
        class_3222 victim = kill("Ticking", ModItems.MEDUSAS_WRATH, 0)[0];
        try {
            // At 20 ticks per second, 20 ticks into a 3-second petrification leaves 2s on the
            // display.
            Host.tick(20);
            assertEquals("§cYou are petrified! §7Crumbling in §f2s§7...", Host.last(victim.actionBar));
            class_243 safe = victim.method_19538();
            // Moving the victim into a stone block two blocks along z is undone on the next tick:
            // back to the last position with zero velocity.
            class_2338 wall = victim.method_24515().method_10069(0, 0, 2);
            Host.overworld().method_8501(wall, class_2246.field_10340.method_9564());
            victim.method_5814(wall.method_10263() + 0.5, wall.method_10264(), wall.method_10260() + 0.5);
            victim.method_18800(0, 0, 0.1);
            Host.tick(1);
            assertEquals(safe, victim.method_19538());
            assertEquals(class_243.field_1353, victim.method_18798());
            // 39 more ticks make 60 in all, the full 3 seconds; the victim is released from
            // petrification and dies.
            Host.tick(39);
            assertEquals("§cThe stone has crumbled... you are dead.", Host.last(victim.actionBar));
            assertFalse(PetrifiedGhostManager.isPetrified(victim));
            assertFalse(victim.method_7325());
            assertTrue(victim.method_29504());
        } finally {
            PetrifiedGhostManager.setPetrifyDurationSeconds(30);
            PetrifiedGhostManager.unpetrify(victim.method_5667());
        }
    }

    @Test
    void petrifiedPlayerCannotRespawnButOthersCan() {
        class_3222 stone = kill("NoReturn", ModItems.MEDUSAS_WRATH, 0)[0];
        class_3222 dead = kill("Returning", class_1802.field_20391, 0)[0];
        try {
            class_243 before = stone.method_19538();
            // A respawn request is ignored for the petrified player, who stays in place. An
            // ordinary dead player respawns at full health at the overworld's method_43126
            // position.
            stone.field_13987.method_12068(new class_2799(class_2799.class_2800.PERFORM_RESPAWN));
            assertTrue(stone.method_7325());
            assertEquals(before, stone.method_19538());
            dead.field_13987.method_12068(new class_2799(class_2799.class_2800.PERFORM_RESPAWN));
            assertFalse(dead.method_29504());
            assertEquals(dead.method_6063(), dead.method_6032());
            assertEquals(Host.overworld().method_43126(), dead.method_24515());
        } finally {
            PetrifiedGhostManager.unpetrify(stone.method_5667());
        }
    }

    @Test
    void petrifiedPlayerOpensDoorsAndTrapdoorsOnly() {
        class_3222 victim = kill("Doorman", ModItems.MEDUSAS_WRATH, 0)[0];
        try {
            class_1937 world = Host.overworld();
            class_2338 pos = victim.method_24515().method_10069(1, 0, 0);
            // An empty-handed use on an oak door and an oak trapdoor gives one result and sets the
            // field_12537 property true. On stone it gives a different result and the property
            // stays false.
            for (String id : new String[]{"oak_door", "oak_trapdoor", "stone"}) {
                class_2248 block = class_7923.field_41175.method_10223(new class_2960(id));
                world.method_8501(pos, block.method_9564());
                class_1269 result = victim.field_13974.method_14262(victim, world, class_1799.field_8037, class_1268.field_5808,
                        new class_3965(class_243.field_1353, pos, class_239.class_240.field_1332));
                boolean door = !id.equals("stone");
                assertEquals(door ? class_1269.field_5812 : class_1269.field_5811, result, id);
                assertEquals(door, world.method_8320(pos).method_11654(class_2741.field_12537), id);
            }
        } finally {
            PetrifiedGhostManager.unpetrify(victim.method_5667());
        }
    }

    @Test
    void statueSettlesIsImmuneWhileItsVictimIsStoneAndSurvivesSaveAndLoad() {
        // Killed from 5 blocks up, the statue lands on the floor at y 100 within 20 ticks.
        class_3222 victim = kill("Falling", ModItems.MEDUSAS_WRATH, 5)[0];
        PetrifiedPlayerEntity statue = statueOf(victim);
        class_1282 hit = new class_1282("generic", null);
        try {
            Host.tick(20);
            assertTrue(statue.method_24828());
            assertEquals(100, statue.method_23318());
            // While the victim is petrified, the statue refuses damage. A copy rebuilt from its
            // saved data keeps skin, name, pose and the immunity, and a move 3 blocks down stops
            // at y 100.
            assertFalse(statue.method_5643(hit, 5));
            PetrifiedPlayerEntity copy = (PetrifiedPlayerEntity) ModEntities.PETRIFIED_PLAYER.method_5883(Host.overworld());
            copy.method_5651(statue.method_5647(new class_2487()));
            assertEquals(statue.getSkinValue(), copy.getSkinValue());
            assertEquals("Falling", copy.getVictimName());
            assertArrayEquals(statue.getPoseAngles(), copy.getPoseAngles());
            assertFalse(copy.method_5643(hit, 5));
            copy.method_5784(class_1313.field_6308, new class_243(0, -3, 0));
            assertEquals(100, copy.method_23318());
        } finally {
            PetrifiedGhostManager.unpetrify(victim.method_5667());
        }
        // Once the victim is unpetrified, the original statue takes damage, down to 15 after a hit
        // of 5.
        assertTrue(statue.method_5643(hit, 5));
        assertEquals(15, statue.method_6032());
    }
}
