package net.tortavik.reawakened.item;

import net.minecraft.class_1792;

/**
 * Soul Essence — dropped by players slain with the Reaping Scythe.
 */
public class SoulEssenceItem extends class_1792 {

    public SoulEssenceItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
