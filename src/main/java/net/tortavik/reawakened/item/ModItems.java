package net.tortavik.reawakened.item;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.tortavik.reawakened.Reawakened;

/**
 * Registry class for custom items.
 */
public class ModItems {

    /** Medusa's Wrath **/
    public static final MedusasWrathItem MEDUSAS_WRATH = register(
        "medusas_wrath",
        new MedusasWrathItem(new class_1792.class_1793().method_7889(1))
    );

    /** Reaping Scythe — higher stats. **/
    public static final ReapingScytheItem REAPING_SCYTHE = register(
        "reaping_scythe",
        new ReapingScytheItem(new class_1792.class_1793().method_7889(1))
    );

    /** Soul Revival Scroll — 3 uses **/
    public static final RevivalScrollItem REVIVAL_SCROLL = register(
        "revival_scroll",
        new RevivalScrollItem(new class_1792.class_1793().method_7889(1))
    );

    /** Soul Essence **/
    public static final SoulEssenceItem SOUL_ESSENCE = register(
        "soul_essence",
        new SoulEssenceItem(new class_1792.class_1793().method_7889(16))
    );

    /** Mansion Reset Scroll — respawns mobs in the Woodland Mansion **/
    public static final MansionResetScrollItem MANSION_RESET_SCROLL = register(
        "mansion_reset_scroll",
        new MansionResetScrollItem(new class_1792.class_1793().method_7889(16))
    );

    /** Wraith's Fang — opens blood rifts in water **/
    public static final WraithsFangItem WRAITHS_FANG = register(
        "wraiths_fang",
        new WraithsFangItem(new class_1792.class_1793().method_7889(1))
    );

    /** Titan's Maul — heavy, slow, stuns on hit **/
    public static final TitansMaulItem TITANS_MAUL = register(
        "titans_maul",
        new TitansMaulItem(new class_1792.class_1793().method_7889(1))
    );

    /** Register an item by path under the reawakened namespace. **/
    private static <T extends class_1792> T register(String name, T item) {
        return class_2378.method_10230(
            class_7923.field_41178,
            new class_2960("reawakened", name),
            item
        );
    }

    /** Trigger static initialization and add items to creative tabs. **/
    public static void registerModItems() {
        Reawakened.LOGGER.info("Registering items for reawakened");

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(MEDUSAS_WRATH);
            entries.method_45421(REAPING_SCYTHE);
            entries.method_45421(WRAITHS_FANG);
            entries.method_45421(TITANS_MAUL);
            entries.method_45421(SOUL_ESSENCE);
            entries.method_45421(REVIVAL_SCROLL);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries ->
            entries.method_45421(MANSION_RESET_SCROLL)
        );
    }
}
