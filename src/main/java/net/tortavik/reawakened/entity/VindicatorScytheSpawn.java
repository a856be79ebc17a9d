/*
 * Hooks the server entity-load event so that each loaded class_1632 standing inside a
 * woodland_mansion structure start gets a fresh Reaping Scythe stack in slot field_6173, and 2.0f
 * is set for that same slot; register must be called for the listener to exist.
 */
package net.tortavik.reawakened.entity;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1632;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3449;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.tortavik.reawakened.item.ModItems;

/**
 * Equips Vindicators loaded inside woodland mansions with the Reaping Scythe.
 */
public class VindicatorScytheSpawn {

    /**
     * The key is built once and reused for every lookup.
     */
    private static final class_5321<class_3195> WOODLAND_MANSION =
            class_5321.method_29179(class_7924.field_41246,
                    new class_2960("minecraft", "woodland_mansion"));

    public static void register() {
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            if (!(entity instanceof class_1632 vindicator)) return;
            // Entities already holding the scythe are skipped, so reloading a chunk doesn't
            // re-equip them.
            if (vindicator.method_6047().method_31574(ModItems.REAPING_SCYTHE)) return;

            class_3449 start = world.method_27056()
                    .method_41034(vindicator.method_24515(), WOODLAND_MANSION);

            // A null start means no mansion at the entity's position; a start failing method_16657
            // is also rejected.
            if (start == null || !start.method_16657()) return;

            vindicator.method_5673(class_1304.field_6173,
                    new class_1799(ModItems.REAPING_SCYTHE));
            vindicator.method_5946(class_1304.field_6173, 2.0f);
        });
    }

}
