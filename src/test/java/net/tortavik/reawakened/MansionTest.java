/*
 * Tests the mansion reset scroll, vindicators getting the scythe inside a mansion, and the scythe
 * in mansion chest loot. mansion registers a hand-built woodland mansion start on the overworld
 * chunk at a floor area, so the mod's lookups treat that spot as inside a mansion. read and
 * vindicatorAt then act at that position.
 */
package net.tortavik.reawakened;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import net.tortavik.reawakened.item.ModItems;
import org.junit.jupiter.api.Test;

class MansionTest {
    static final class_3218 WORLD = Host.overworld();

    /** Lays a woodland mansion start with the given rooms (each 8 blocks wide, side by side) into the world, as generation would. */
    static class_3341 mansion(class_2338 at, String... rooms) {
        List<class_3443> pieces = new java.util.ArrayList<>();
        for (int i = 0; i < rooms.length; i++)
            pieces.add(new class_3471.class_3480(rooms[i], new class_3341(at.method_10263() + 8 * i - 4, 100, at.method_10260() - 4, at.method_10263() + 8 * i + 3, 106, at.method_10260() + 3)));
        class_3449 start = new class_3449(class_5138.STRUCTURES.method_10223(new class_2960("woodland_mansion")), new class_1923(at), 0, pieces);
        // The start is registered on the chunk holding at, as generation would do.
        WORLD.method_8500(at).method_12016().put(class_5138.STRUCTURES.method_10223(new class_2960("woodland_mansion")), start);
        return start.method_14969();
    }

    static List<class_1632> vindicatorsIn(class_3341 box) {
        return WORLD.entities().stream().filter(e -> e instanceof class_1632 && box.method_14662(e.method_24515())).map(e -> (class_1632) e).toList();
    }

    static class_1269 read(class_3222 player) {
        // Hands over 16 scrolls every call, so a successful read leaves 15 and a refused one
        // leaves 16.
        player.method_5673(class_1304.field_6173, Host.stack(ModItems.MANSION_RESET_SCROLL, 16));
        return player.field_13974.method_14256(player, WORLD, player.method_6047(), class_1268.field_5808);
    }

    @Test
    void resetScrollRepopulatesTheMansionsListedRooms() {
        class_2338 at = Host.area();
        // 1x2_d3 and 2x2_a1 count as mob rooms, while 1x1_a1 in the next test does not.
        class_3341 box = mansion(at, "1x2_d3", "2x2_a1");
        class_3222 player = Host.player("Visitor", at);
        assertEquals(class_1269.field_5812, read(player));
        assertEquals(15, player.method_6047().method_7947());
        assertEquals("§aThe Woodland Mansion stirs with dark energy... (8 mobs spawned)", Host.last(player.actionBar));
        assertEquals(4, WORLD.entities().stream().filter(e -> e instanceof class_7298 && box.method_14662(e.method_24515())).count());
        assertEquals(1, WORLD.entities().stream().filter(e -> e instanceof class_1564 && box.method_14662(e.method_24515())).count());
        List<class_1632> vindicators = vindicatorsIn(box);
        assertEquals(4, vindicators.size());
        // Exactly one vindicator in the box holds the scythe with value 0 for that slot.
        assertEquals(1, vindicators.stream().filter(v -> v.method_6047().method_31574(ModItems.REAPING_SCYTHE) && v.method_5929(class_1304.field_6173) == 0f).count());
    }

    @Test
    void resetScrollFailsOutsideAMansionOrWithoutListedRooms() {
        class_3222 outside = Host.player("Lost", Host.area());
        assertEquals(class_1269.field_5814, read(outside));
        assertEquals("§cYou must be inside a Woodland Mansion to use this.", Host.last(outside.actionBar));
        class_2338 at = Host.area();
        mansion(at, "1x1_a1");
        class_3222 inside = Host.player("Bored", at);
        assertEquals(class_1269.field_5814, read(inside));
        assertEquals(16, inside.method_6047().method_7947());
        assertEquals("§eNo mob rooms found in this mansion.", Host.last(inside.actionBar));
    }

    static class_1632 vindicatorAt(class_2338 pos, class_1792 held) {
        // Optionally equips the item and sets that slot's value to 0.5, then adds the vindicator
        // to the world.
        class_1632 v = class_1299.field_6117.method_5883(WORLD);
        v.method_5814(pos.method_10263(), pos.method_10264(), pos.method_10260());
        if (held != null) { v.method_5673(class_1304.field_6173, Host.stack(held, 1)); v.method_5946(class_1304.field_6173, 0.5f); }
        WORLD.method_30771(v);
        return v;
    }

    @Test
    void vindicatorsLoadedInAMansionCarryTheScythe() {
        class_2338 at = Host.area();
        mansion(at, "1x2_a1");
        // Empty-handed inside the box, a vindicator gets the scythe with value 2.0. One 20 blocks
        // away along z, outside the box's ±4, stays empty. One already holding the scythe keeps
        // its 0.5.
        class_1632 inside = vindicatorAt(at, null);
        assertTrue(inside.method_6047().method_31574(ModItems.REAPING_SCYTHE));
        assertEquals(2.0f, inside.method_5929(class_1304.field_6173));
        assertTrue(vindicatorAt(at.method_10069(0, 0, 20), null).method_6047().method_7960());
        assertEquals(0.5f, vindicatorAt(at, ModItems.REAPING_SCYTHE).method_5929(class_1304.field_6173));
    }

    @Test
    void mansionChestsSometimesHoldTheScythe() {
        // Seed 42 makes the run repeatable. 2000 mansion rolls must give between 240 and 360
        // scythes, about 15% per roll, and every dungeon roll here is empty.
        class_5819 random = class_5819.method_43049(42);
        class_52 mansion = Host.SERVER.method_3857().method_367(new class_2960("chests/woodland_mansion"));
        class_52 dungeon = Host.SERVER.method_3857().method_367(new class_2960("chests/simple_dungeon"));
        int scythes = 0;
        for (int i = 0; i < 2000; i++) {
            for (class_1799 s : mansion.generateLoot(random)) if (s.method_31574(ModItems.REAPING_SCYTHE)) scythes++;
            assertTrue(dungeon.generateLoot(random).isEmpty());
        }
        assertTrue(scythes > 240 && scythes < 360, "scythes: " + scythes);
    }
}
