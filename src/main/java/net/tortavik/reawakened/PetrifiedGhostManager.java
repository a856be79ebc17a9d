package net.tortavik.reawakened;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

/**
 * Tracks petrified players server-side.
 *
 * A petrified player's position is clamped back to the last safe position in
 * {@link #SAFE_POS} whenever a server tick detects their position would collide
 * with a solid block. After {@link #petrifyDurationTicks} ticks the player
 * crumbles and is killed.
 */
public class PetrifiedGhostManager {

    // Configurable via /petrify duration <seconds>
    private static int petrifyDurationTicks = 30 * 20;

    // Getter for the command/config system
    public static int getPetrifyDurationSeconds() {
        // Integer division drops leftover ticks, so 600 ticks reads back as 30 and 610 ticks also
        // reads back as 30.
        return petrifyDurationTicks / 20;
    }

    public static void setPetrifyDurationSeconds(int seconds) {
        // Zero or negative seconds make the first tick expire the player, because the count after
        // the first merge is already 1. Values above Integer.MAX_VALUE / 20 wrap around to a
        // negative tick count.
        petrifyDurationTicks = seconds * 20;
    }

    // Minecraft player hitbox half-width/height used for block collision checks
    private static final double HALF_WIDTH = 0.3;
    private static final double HEIGHT     = 1.8;

    /** UUID → last known safe position */
    private static final Map<UUID, class_243> SAFE_POS   = new ConcurrentHashMap<>();
    /** UUID → ticks elapsed since petrification began */
    private static final Map<UUID, Integer> TICK_COUNT = new ConcurrentHashMap<>();

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /**
     * Start petrification for a player. Must be called server-side.
     */
    public static void petrify(class_3222 player) {
        SAFE_POS.put(player.method_5667(), player.method_19538());
        TICK_COUNT.put(player.method_5667(), 0);
    }

    /**
     * End petrification for a player.
     */
    public static void unpetrify(UUID uuid) {
        SAFE_POS.remove(uuid);
        TICK_COUNT.remove(uuid);
    }

    public static boolean isPetrified(UUID uuid) {
        // SAFE_POS and TICK_COUNT are always filled and cleared together here, so either map gives
        // the same answer.
        return SAFE_POS.containsKey(uuid);
    }

    public static boolean isPetrified(class_3222 player) {
        return SAFE_POS.containsKey(player.method_5667());
    }

    /**
     * Call this every server tick for each petrified player.
     *
     * @param player The petrified player
     */
    public static void tickPlayer(class_3222 player) {
        UUID uuid = player.method_5667();
        class_243 safePos = SAFE_POS.get(uuid);
        if (safePos == null) return;

        // Counting starts at 1 on the first tick after petrify, so with 600 ticks the player is
        // expired on the 600th call.
        int ticks = TICK_COUNT.merge(uuid, 1, Integer::sum);
        if (ticks >= petrifyDurationTicks) {
            expirePetrification(player);
            return;
        }

        // Show countdown every second
        if (ticks % 20 == 0) {
            // The countdown first shows 29s at tick 20 and last shows 1s at tick 580, so the full
            // duration is never displayed.
            int secondsLeft = (petrifyDurationTicks - ticks) / 20;
            player.method_7353(
                    class_2561.method_43470("§cYou are petrified! §7Crumbling in §f" + secondsLeft + "s§7..."),
                    true   // action bar — doesn't clutter chat
            );
        }

        // Block freeze: if the player's current position would intersect solid
        // block geometry, snap them back to the last known safe position.
        class_243 currentPos = player.method_19538();
        class_1937 world = player.method_37908();

        // The safe position only moves on ticks with no overlap, so a snap-back always returns to
        // the position from the last non-colliding tick.
        if (collidesWithBlocks(world, currentPos)) {
            // Hard snap back — don't update safePos
            player.method_20620(safePos.field_1352, safePos.field_1351, safePos.field_1350);
            // Zero out velocity so the client stops trying to move
            player.method_18799(class_243.field_1353);
        } else {
            // Update safe position to current (they're in free space)
            SAFE_POS.put(uuid, currentPos);
        }
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private static void expirePetrification(class_3222 player) {
        // The player is cleared first, so any later tickPlayer call stops at the null check
        // instead of counting past the limit again.
        unpetrify(player.method_5667());
        player.method_7353(
                class_2561.method_43470("§cThe stone has crumbled... you are dead."),
                true
        );
        // Petrification is fatal.
        player.method_7336(class_1934.field_9215); // ensure the kill applies
        player.method_6033(1.0f); // set low first so the kill is clean
        player.method_5768();
    }

    /**
     * Returns true if the player hitbox at {@code pos} overlaps any solid block.
     */
    private static boolean collidesWithBlocks(class_1937 world, class_243 pos) {
        class_238 box = new class_238(
                pos.field_1352 - HALF_WIDTH, pos.field_1351,          pos.field_1350 - HALF_WIDTH,
                pos.field_1352 + HALF_WIDTH, pos.field_1351 + HEIGHT, pos.field_1350 + HALF_WIDTH
        );

        // Math.floor is used rather than an int cast, because a cast turns -3.5 into -3 and would
        // miss the block at -4.
        int minX = (int) Math.floor(box.field_1323);
        int minY = (int) Math.floor(box.field_1322);
        int minZ = (int) Math.floor(box.field_1321);
        // The maxima are inclusive, so a top edge that lands exactly on a boundary also checks the
        // block above. For example, feet at y 64.2 put the top at 66.0, and block 66 is checked.
        int maxX = (int) Math.floor(box.field_1320);
        int maxY = (int) Math.floor(box.field_1325);
        int maxZ = (int) Math.floor(box.field_1324);

        class_2338.class_2339 bp = new class_2338.class_2339();
        // Feet at (10.5, 64.0, -3.2) span x 10, y 64 to 65 and z -4 to -3, so four blocks are
        // tested. The loop stops at the first solid one.
        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    bp.method_10103(x, y, z);
                    class_2680 state = world.method_8320(bp);
                    if (state.method_26212(world, bp)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
