/*
 * Handles a right-click on the server. It looks for a mansion-type structure start that covers the
 * player's block, reads each piece's template name by reflection, and spawns the mobs that
 * ROOM_MOBS lists for that name at the piece's centre. It then adds one extra mob holding the
 * Reaping Scythe in a random piece. The reflected field is looked up once and cached in static
 * state shared by every instance. The stack shrinks only after at least one room mob has spawned,
 * and never for creative players.
 */
package net.tortavik.reawakened.item;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1632;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2818;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3223;
import net.minecraft.class_3341;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3470;
import net.minecraft.class_3471;
import net.minecraft.class_3730;
import net.tortavik.reawakened.Reawakened;

/**
 * Item that resets the Woodland Mansion the player stands in by
 * respawning the mobs of its known rooms.
 */
public class MansionResetScrollItem extends class_1792 {

    public MansionResetScrollItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Caches the reflected template-name field. fieldSearchDone stops a repeat search even when
     * nothing was found, so a null result stays null for the rest of the run.
     */
    private static Field templateIdField = null;
    private static boolean fieldSearchDone = false;

    /**
     * Searches first for the exact name templateIdString. setAccessible is what lets respawnMobs
     * read the private value through Field.get.
     */
    private static Field getTemplateIdField() {
        if (fieldSearchDone) return templateIdField;
        fieldSearchDone = true;
        for (Field f : class_3470.class.getDeclaredFields()) {
            if (f.getType() == String.class && f.getName().equals("templateIdString")) {
                f.setAccessible(true);
                templateIdField = f;
                break;
            }
        }
        // The fallback takes the first String-typed field in getDeclaredFields order, which the
        // JDK does not promise to be any particular order. It logs the field's name so the choice
        // can be checked.
        if (templateIdField == null) {
            for (Field f : class_3470.class.getDeclaredFields()) {
                if (f.getType() == String.class) {
                    f.setAccessible(true);
                    templateIdField = f;
                    Reawakened.LOGGER.warn("[MansionScroll] Using fallback string field: {}", f.getName());
                    break;
                }
            }
        }
        return templateIdField;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Only the server spawns entities, so the client side returns success without doing
        // anything and without shrinking the stack.
        if (world.method_8608()) return class_1271.method_22427(stack);

        class_3218 serverWorld = (class_3218) world;
        class_2338 pos = user.method_24515();

        class_3449 mansionStart = findMansionAt(serverWorld, pos);
        if (mansionStart == null) {
            user.method_7353(
                class_2561.method_43470("§cYou must be inside a Woodland Mansion to use this."), true);
            return class_1271.method_22431(stack);
        }

        // Counts only room mobs; the scythe holder spawned afterwards is not part of the number
        // shown to the player.
        int spawnedCount = respawnMobs(serverWorld, mansionStart);

        // Zero means no piece name matched ROOM_MOBS or every createMob call returned null. In
        // that case the scroll is kept and no scythe holder appears.
        if (spawnedCount == 0) {
            user.method_7353(class_2561.method_43470("§eNo mob rooms found in this mansion."), true);
            return class_1271.method_22431(stack);
        }
        spawnScytheVindicator(serverWorld, mansionStart);

        user.method_7353(class_2561.method_43470("§aThe Woodland Mansion stirs with dark energy... ("
            + spawnedCount + " mobs spawned)"), true);
        if (!user.method_7337()) stack.method_7934(1);
        return class_1271.method_22427(stack);
    }

    /**
     * Picks a random mansion room and spawns a Vindicator holding the Reaping Scythe.
     */
    private void spawnScytheVindicator(class_3218 world, class_3449 start) {
        // Collect all simple piece centres as potential spawn points
        List<class_2338> candidates = new ArrayList<>();
        // Uses the same piece filter and centre formula as respawnMobs, but every such piece is a
        // candidate, whether or not its name is in ROOM_MOBS.
        for (class_3443 piece : start.method_14963()) {
            if (!(piece instanceof class_3471.class_3480)) continue;
            class_3341 box = piece.method_14935();
            candidates.add(new class_2338(
                (box.method_35415() + box.method_35418()) / 2,
                box.method_35416() + 1,
                (box.method_35417() + box.method_35420()) / 2));
        }
        if (candidates.isEmpty()) return;

        // nextInt(size) gives an index from 0 to size-1, so each candidate is equally likely.
        class_2338 spawnPos = candidates.get(world.method_8409().method_43048(candidates.size()));

        // This is the same entity type as mob type 0 in createMob.
        class_1632 vindicator = class_1299.field_6117.method_5883(world);
        if (vindicator == null) return;

        vindicator.method_5808(spawnPos.method_10263(), spawnPos.method_10264(), spawnPos.method_10260(),
            world.method_8409().method_43057() * 360f, 0f);
        vindicator.method_5971();
        class_1266 difficulty = world.method_8404(spawnPos);
        // Initialization with null data may equip the mob itself, so the scythe is set after this
        // call to replace whatever it put in the main hand.
        vindicator.method_5943(world, difficulty, class_3730.field_16474, null, null);
        vindicator.method_5673(class_1304.field_6173, new class_1799(ModItems.REAPING_SCYTHE));
        // Make sure the weapon isn't dropped on death
        vindicator.method_5946(class_1304.field_6173, 0f);
        world.method_30771(vindicator);
    }

    /**
     * Mobs per room template name: each entry is {count, mob type}.
     */
    private static final Map<String, int[][]> ROOM_MOBS = Map.ofEntries(
        Map.entry("1x2_a1", new int[][]{{1,0}}),
        Map.entry("1x2_a3", new int[][]{{1,0}}),
        Map.entry("1x2_a8", new int[][]{{1,0}}),
        Map.entry("1x2_a9", new int[][]{{1,0}}),
        Map.entry("1x2_b1", new int[][]{{1,0}}),
        Map.entry("1x2_b2", new int[][]{{1,0}}),
        Map.entry("1x2_b3", new int[][]{{1,0}}),
        Map.entry("1x2_c3", new int[][]{{3,0}}),
        Map.entry("1x2_d3", new int[][]{{2,0},{1,1}}),
        Map.entry("2x2_a1", new int[][]{{1,0},{4,2}}),
        Map.entry("2x2_a2", new int[][]{{1,0}}),
        Map.entry("2x2_b1", new int[][]{{1,1},{2,0}}),
        Map.entry("2x2_b2", new int[][]{{1,1},{2,0}}),
        Map.entry("2x2_b4", new int[][]{{2,0},{1,1}})
    );

    /**
     * Iterates all mansion pieces and spawns the mobs listed for each piece's
     * template name around the piece's centre.
     */
    private int respawnMobs(class_3218 world, class_3449 start) {
        // Resolved once per use. If it is null, no template name can be read, every piece is
        // skipped, and the method returns 0.
        Field idField = getTemplateIdField();
        int totalSpawned = 0;
        for (class_3443 piece : start.method_14963()) {
            if (!(piece instanceof class_3471.class_3480)) continue;
            String templateId = null;
            if (idField != null) {
                // A failed read is logged and leaves templateId null, so that piece is skipped
                // below rather than ending the whole loop.
                try { templateId = (String) idField.get(piece); }
                catch (Exception e) { Reawakened.LOGGER.warn("[MansionScroll] Could not read templateId: {}", e.getMessage()); }
            }
            if (templateId == null) continue;

            // Keeps only the text after the last slash, e.g. "a/b/1x2_c3" becomes "1x2_c3". A name
            // without a slash is used whole.
            String roomName = templateId.contains("/")
                ? templateId.substring(templateId.lastIndexOf('/') + 1)
                : templateId;

            // Pieces whose name is not a ROOM_MOBS key, such as "2x2_b3", spawn nothing.
            int[][] mobEntries = ROOM_MOBS.get(roomName);
            if (mobEntries == null) continue;

            class_3341 box = piece.method_14935();
            // Example: a box with x 10..25, z 4..9 and min y 60 gives the centre (17, 61, 6).
            // Integer division rounds down for these positive sums, and y sits one block above the
            // box floor.
            class_2338 center = new class_2338(
                (box.method_35415() + box.method_35418()) / 2,
                box.method_35416() + 1,
                (box.method_35417() + box.method_35420()) / 2);

            for (int[] entry : mobEntries) {
                int count = entry[0];
                int mobType = entry[1];
                for (int i = 0; i < count; i++) {
                    class_1308 mob = createMob(world, mobType);
                    if (mob == null) continue;
                    // nextInt(3) - 1 yields -1, 0 or 1. Each mob therefore lands within one block
                    // of the centre on x and z, at centre height, with a random yaw from 0 up to
                    // 360.
                    mob.method_5808(
                        center.method_10263() + world.method_8409().method_43048(3) - 1,
                        center.method_10264(),
                        center.method_10260() + world.method_8409().method_43048(3) - 1,
                        world.method_8409().method_43057() * 360f, 0f);
                    mob.method_5971();
                    // Local difficulty is sampled at the piece centre, not at the mob's offset
                    // spot.
                    class_1266 difficulty = world.method_8404(center);
                    mob.method_5943(world, difficulty, class_3730.field_16474, null, null);
                    world.method_30771(mob);
                    totalSpawned++;
                }
            }
        }
        return totalSpawned;
    }

    /**
     * Maps ROOM_MOBS type codes to entity types. Any other code yields null, and respawnMobs skips
     * that mob without counting it.
     */
    private class_1308 createMob(class_3218 world, int type) {
        return switch (type) {
            case 0 -> class_1299.field_6117.method_5883(world);
            case 1 -> class_1299.field_6090.method_5883(world);
            case 2 -> class_1299.field_38384.method_5883(world);
            default -> null;
        };
    }

    /**
     * Scans a square of chunks around the player's chunk, looping over cx and then cz, and returns
     * the first mansion start that qualifies. It returns null if none does.
     */
    private class_3449 findMansionAt(class_3218 world, class_2338 pos) {
        class_1923 center = new class_1923(pos);
        // A radius of 10 covers 21 × 21 = 441 chunks.
        int searchRadius = 10;
        for (int cx = center.field_9181 - searchRadius; cx <= center.field_9181 + searchRadius; cx++) {
            for (int cz = center.field_9180 - searchRadius; cz <= center.field_9180 + searchRadius; cz++) {
                class_2818 chunk = world.method_14178().method_21730(cx, cz);
                // Chunks that the chunk manager returns as null are skipped instead of being
                // loaded.
                if (chunk == null) continue;
                Map<class_3195, class_3449> starts = chunk.method_12016();
                for (Map.Entry<class_3195, class_3449> entry : starts.entrySet()) {
                    // Filters by the structure object's class, so other structures in the same
                    // chunk are ignored.
                    if (!(entry.getKey() instanceof class_3223)) continue;
                    class_3449 start = entry.getValue();
                    // The start must pass method_16657, and its overall bounding box must contain
                    // the player's block position, not just the chunk.
                    if (start.method_16657() && start.method_14969().method_14662(pos)) return start;
                }
            }
        }
        return null;
    }
}
