/*
 * Mixin accessor that lets other code read class_1309's boolean field_6282 through a generated
 * getter.
 */
package net.tortavik.reawakened.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {
    @Accessor("field_6282")
    boolean reawakened$isJumping();
}
