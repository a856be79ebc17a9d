/*
 * Stores revive data on a skull block entity and carries it through NBT: method_11014 loads the
 * rw_ keys after the vanilla read, and method_11007 appends them after the vanilla write.
 */
package net.tortavik.reawakened.mixin;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2631;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds persistent revive-skull fields to the skull block entity so they
 * survive chunk unloading and save quits.
 */
@Mixin(class_2631.class)
public class SkullBlockEntityMixin {

    @Unique private boolean  reawakened$revivable   = false;
    @Unique private String   reawakened$victimName   = "";
    @Unique private String   reawakened$skinValue    = "";
    @Unique private String   reawakened$skinSig      = "";
    @Unique private boolean  reawakened$skinSlim     = false;
    @Unique private class_2499  reawakened$victimArmor  = null;

    @Inject(method = "method_11014", at = @At("TAIL"))
    private void reawakened$readNbt(class_2487 nbt, CallbackInfo ci) {
        // If rw_revivable is false, the other fields keep whatever values they already held; they
        // are only assigned when the flag is true.
        reawakened$revivable = nbt.method_10577("rw_revivable");
        if (reawakened$revivable) {
            reawakened$victimName  = nbt.method_10558("rw_victimName");
            reawakened$skinValue   = nbt.method_10558("rw_skinValue");
            reawakened$skinSig     = nbt.method_10558("rw_skinSig");
            reawakened$skinSlim    = nbt.method_10577("rw_skinSlim");
            // Armor is assigned only when the key holds a list, so a missing or differently typed
            // entry leaves the field as it was.
            if (nbt.method_10573("rw_victimArmor", 9)) { // 9 = list
                reawakened$victimArmor = nbt.method_10554("rw_victimArmor", 10); // 10 = compound
            }
        }
    }

    @Inject(method = "method_11007", at = @At("TAIL"))
    private void reawakened$writeNbt(class_2487 nbt, CallbackInfo ci) {
        // Skulls that are not revivable write no rw_ keys at all, which the read side handles
        // through its flag check.
        if (!reawakened$revivable) return;
        nbt.method_10556("rw_revivable",   true);
        nbt.method_10582("rw_victimName",  reawakened$victimName);
        nbt.method_10582("rw_skinValue",   reawakened$skinValue);
        nbt.method_10582("rw_skinSig",     reawakened$skinSig);
        nbt.method_10556("rw_skinSlim",    reawakened$skinSlim);
        // A null or empty armor list is not written, so on a new entity a later read leaves the
        // field at its default null.
        if (reawakened$victimArmor != null && !reawakened$victimArmor.isEmpty()) {
            nbt.method_10566("rw_victimArmor", reawakened$victimArmor);
        }
    }
}
