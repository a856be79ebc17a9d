/*
 * Checks start-up against the shared Host server. It confirms the init log line, non-null entries
 * for each listed id in its class_7923 registry, two default attribute values, the ordered
 * contents the mod adds to two creative tabs, and that both the overworld and BLOOD_PLANE exist.
 * It also checks the petrify console command's query, set, range and permission rules. The
 * duration is restored to 30 afterwards, because later tests read that default.
 */
package net.tortavik.reawakened;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.tortavik.reawakened.dimension.BloodPlaneChunkGenerator;
import net.tortavik.reawakened.dimension.ModDimensions;
import net.tortavik.reawakened.entity.ModEntities;
import net.tortavik.reawakened.item.ModItems;
import org.junit.jupiter.api.Test;

class StartTest {
    private static class_2960 id(String path) { return new class_2960(Reawakened.MOD_ID, path); }

    /**
     * Fires the modify-entries event for key into a fresh FabricItemGroupEntries and returns what
     * the listeners added, in order; only listeners fill it, so the list holds only what is added
     * for that tab.
     */
    private static List<?> tab(class_5321<class_1761> key) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.items;
    }

    @Test
    void launcherLoadsTheModWithItsRegistriesTabsAndWorlds() {
        assertTrue(Host.START_LOG.contains("Reawakened initialized!"));
        for (String item : List.of("medusas_wrath", "reaping_scythe", "revival_scroll", "soul_essence", "mansion_reset_scroll",
                "wraiths_fang", "titans_maul", "blood_bucket", "water_portal"))
            assertNotNull(class_7923.field_41178.method_10223(id(item)), item);
        assertNotNull(class_7923.field_41175.method_10223(id("water_portal")));
        assertNotNull(class_7923.field_41175.method_10223(id("blood")));
        assertNotNull(class_7923.field_41173.method_10223(id("blood")));
        assertNotNull(class_7923.field_41173.method_10223(id("flowing_blood")));
        assertNotNull(class_7923.field_41180.method_10223(id("scythe_hit")));
        for (String type : List.of("petrified_player", "soul_clone", "blood_submarine"))
            assertNotNull(class_7923.field_41177.method_10223(id(type)), type);
        // Defaults the mod registers: 32.0 for the soul clone's field_23717 and 20.0 for the
        // petrified player's field_23716.
        assertEquals(32.0, FabricDefaultAttributeRegistry.get(ModEntities.SOUL_CLONE, class_5134.field_23717));
        assertEquals(20.0, FabricDefaultAttributeRegistry.get(ModEntities.PETRIFIED_PLAYER, class_5134.field_23716));
        // assertSame: the registry must hold this very CODEC object, not an equal one.
        assertSame(BloodPlaneChunkGenerator.CODEC, class_7923.field_41157.method_10223(id("blood_plane")));
        // List equality compares position by position, so the tab order is part of what is
        // checked.
        assertEquals(List.of(ModItems.MEDUSAS_WRATH, ModItems.REAPING_SCYTHE, ModItems.WRAITHS_FANG, ModItems.TITANS_MAUL,
                ModItems.SOUL_ESSENCE, ModItems.REVIVAL_SCROLL), tab(class_7706.field_40202));
        assertEquals(List.of(ModItems.MANSION_RESET_SCROLL), tab(class_7706.field_41060));
        assertNotNull(Host.overworld());
        assertNotNull(Host.SERVER.method_3847(ModDimensions.BLOOD_PLANE));
    }

    @Test
    void petrifyCommandQueriesAndSetsTheDurationWithinItsRange() {
        // The finally block puts the duration back to 30 even if an assertion fails. The value
        // lives in PetrifiedGhostManager, and petrifyNeedsPermissionLevelTwo expects 30.
        try {
            // With no argument, the command only reports the current duration.
            Host.SERVER.runConsoleCommand("petrify");
            assertEquals("§7Current petrification duration: §f30§7 seconds.", Host.last(Host.SERVER.console));
            Host.SERVER.runConsoleCommand("petrify duration 45");
            assertEquals("§aPetrification duration set to §f45§a seconds.", Host.last(Host.SERVER.console));
            assertEquals(45, PetrifiedGhostManager.getPetrifyDurationSeconds());
            // 0 is below the argument's minimum and 3601 above its maximum; both are rejected with
            // the range message, and the stored value stays 45.
            for (String bad : List.of("petrify duration 0", "petrify duration 3601")) {
                Host.SERVER.runConsoleCommand(bad);
                assertTrue(Host.last(Host.SERVER.console).startsWith("Integer must not be"), bad);
            }
            assertEquals(45, PetrifiedGhostManager.getPetrifyDurationSeconds());
        } finally {
            PetrifiedGhostManager.setPetrifyDurationSeconds(30);
        }
    }

    @Test
    void petrifyNeedsPermissionLevelTwo() throws CommandSyntaxException {
        class_3222 player = Host.player("Lowly", Host.area());
        // A player at Host.player's initial permission level is refused with
        // CommandSyntaxException.
        assertThrows(CommandSyntaxException.class, () -> Host.SERVER.execute("petrify", player.method_5671()));
        player.permissionLevel = 2;
        // At level 2 the query runs and returns the current duration, 30, as its result, and also
        // sends it to the player's chat.
        assertEquals(30, Host.SERVER.execute("petrify", player.method_5671()));
        assertTrue(Host.last(player.chat).contains("30"));
    }
}
