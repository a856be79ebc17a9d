/*
 * Defines a zombie-based ally that takes a revived victim's name and skin, serves one owning
 * player, and reports whether it is alive to SoulCloneSpawn. The skin fields and the victim name
 * are kept in tracked data, so they sync to clients. The owner UUID and a cached owner player
 * exist only as server-side fields. Two custom target goals make the clone attack whatever the
 * owner last attacked and whoever last hurt the owner. method_18395 stops it from targeting its
 * owner or other clones. Saving writes the owner, name and skin to NBT, loading restores them and
 * registers the clone as alive, and death removes that entry.
 */
package net.tortavik.reawakened.entity;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

public class SoulCloneEntity extends class_1642 {

    /**
     * These tracked entries are registered against this class and get their defaults in
     * method_5693: the three strings start as empty and the boolean starts as false.
     */
    private static final class_2940<String> SKIN_VALUE          = class_2945.method_12791(SoulCloneEntity.class, class_2943.field_13326);
    private static final class_2940<String> SKIN_SIG            = class_2945.method_12791(SoulCloneEntity.class, class_2943.field_13326);
    private static final class_2940<Boolean> SKIN_SLIM           = class_2945.method_12791(SoulCloneEntity.class, class_2943.field_13323);
    private static final class_2940<String> VICTIM_NAME_TRACKED = class_2945.method_12791(SoulCloneEntity.class, class_2943.field_13326);

    /**
     * method_5652 writes these NBT keys and method_5749 reads them. If a key is renamed, the value
     * stored under the old name is not loaded back.
     */
    private static final String OWNER_KEY      = "OwnerUUID";
    private static final String VICTIM_NAME_KEY = "VictimName";
    private static final String SKIN_VALUE_KEY = "SkinValue";
    private static final String SKIN_SIG_KEY   = "SkinSignature";
    private static final String SKIN_SLIM_KEY  = "SkinSlim";

    /**
     * Stays null until setOwner runs or a save with OwnerUUID is loaded. While it is null,
     * getOwner returns null, both owner goals stay idle, and the alive/dead bookkeeping is
     * skipped.
     */
    private UUID ownerUuid = null;
    private class_1657 cachedOwner  = null;
    private int ownerCacheTicks     = 0;
    /**
     * Counts getOwner calls that reuse a live cached player. The check is ownerCacheTicks++ >=
     * 100, so calls that see values 0 to 99 return the cache, and the 101st call looks the player
     * up again.
     */
    private static final int OWNER_CACHE_TTL = 100;

    public SoulCloneEntity(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
        // Marks the clone persistent so it is not despawned, then zeroes every slot's drop chance
        // so its gear never drops.
        this.method_5971();
        setAllDropChancesZero();
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Every tracked entry must get a default here before any get or set. Each getter returns
        // this empty string until a setter runs.
        this.field_6011.method_12784(SKIN_VALUE,          "");
        this.field_6011.method_12784(SKIN_SIG,            "");
        this.field_6011.method_12784(SKIN_SLIM,           false);
        this.field_6011.method_12784(VICTIM_NAME_TRACKED, "");
    }

    public static class_5132.class_5133 createSoulCloneAttributes() {
        // Starts from the zombie attribute set and overrides four values: max health 20, attack
        // damage 5, movement speed 0.3 and follow range 32.
        return class_1642.method_26940()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    protected void method_5964(class_5819 random, class_1266 difficulty) {
        // Replaces the random starting gear with one fixed main-hand item. Its drop chance is set
        // to 0 so the item cannot be dropped.
        this.method_5673(class_1304.field_6173,
                new class_1799(class_1802.field_8475));
        this.method_5946(class_1304.field_6173, 0.0F);
    }

    /**
     * Loops over every equipment slot value, so any piece equipped later also has a zero drop
     * chance.
     */
    private void setAllDropChancesZero() {
        for (class_1304 slot : class_1304.values()) this.method_5946(slot, 0.0F);
    }

    /**
     * This override and the empty loot override below mean the clone drops neither its equipment
     * nor loot when it dies.
     */
    @Override
    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {}

    @Override
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {}

    @Override
    public boolean method_5753() { return true; }

    @Override
    public boolean method_5999() { return false; }

    // ── Data accessors ────────────────────────────────────────────────────────

    public void setSkinData(String value, String signature, boolean slim) {
        // A null value is stored as an empty string. The getters therefore never return null, and
        // the isBlank checks elsewhere can call methods on the result.
        this.field_6011.method_12778(SKIN_VALUE, value != null ? value : "");
        this.field_6011.method_12778(SKIN_SIG,   signature != null ? signature : "");
        this.field_6011.method_12778(SKIN_SLIM,  slim);
    }

    public String  getSkinValue()     { return this.field_6011.method_12789(SKIN_VALUE); }
    public String  getSkinSignature() { return this.field_6011.method_12789(SKIN_SIG);   }
    public boolean isSkinSlim()       { return this.field_6011.method_12789(SKIN_SLIM);  }

    public void setVictimName(String name) {
        this.field_6011.method_12778(VICTIM_NAME_TRACKED, name != null ? name : "");
    }

    public String getVictimName() {
        return this.field_6011.method_12789(VICTIM_NAME_TRACKED);
    }

    public void setOwner(class_1657 player) {
        this.ownerUuid    = player.method_5667();
        this.cachedOwner  = player;
    }

    public class_1657 getOwner() {
        if (this.ownerUuid == null) return null;
        // Owner lookup only works server-side; the cached player is refreshed periodically or when gone
        if (this.method_37908() instanceof class_3218 sw) {
            // The lookup runs when there is no cached player, when the cached player is not alive,
            // or when the counter has run out. Because of short-circuiting, the counter only
            // advances while the cached player is present and alive. If the lookup returns null
            // because the owner is not in this world, the next call tries again.
            if (this.cachedOwner == null
                    || !this.cachedOwner.method_5805()
                    || this.ownerCacheTicks++ >= OWNER_CACHE_TTL) {
                this.ownerCacheTicks = 0;
                this.cachedOwner     = sw.method_18470(this.ownerUuid);
            }
            return this.cachedOwner;
        }
        // Player lookup needs a server world, so on the client getOwner always returns null.
        return null;
    }

    // ── Targeting ─────────────────────────────────────────────────────────────

    @Override
    public boolean method_18395(class_1309 target) {
        // The owner is matched by UUID rather than by object, so the check still works after the
        // owner reconnects as a new player object.
        if (target instanceof class_1657 player
                && this.ownerUuid != null
                && this.ownerUuid.equals(player.method_5667())) return false;
        if (target instanceof SoulCloneEntity)                  return false;
        return super.method_18395(target);
    }

    // ── Death detection ───────────────────────────────────────────────────────

    @Override
    public void method_6078(class_1282 source) {
        // super runs first. The same condition used in method_5749 then decides whether to remove
        // the clone, so only clones that were registered get unregistered.
        super.method_6078(source);
        String name = getVictimName();
        if (this.ownerUuid != null && !name.isBlank()) {
            SoulCloneSpawn.markCloneDead(this.ownerUuid, name);
        }
    }

    // ── Goals ─────────────────────────────────────────────────────────────────

    @Override
    protected void method_5959() {
        // A lower number means a higher priority: swim first, then melee attack, then wander, then
        // look at players, then look around.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, true));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        // super.method_5959 is not called, so only these goals apply. Target priority order: the
        // owner's own target, then the owner's last attacker, then whoever hit the clone, then
        // hostile mobs. For hostile mobs, the true argument requires the clone to see them.
        this.field_6185.method_6277(1, new OwnerAttackTargetGoal(this));
        this.field_6185.method_6277(2, new OwnerHurtByTargetGoal(this));
        this.field_6185.method_6277(3, new class_1399(this));
        this.field_6185.method_6277(4, new class_1400<>(this, class_1588.class, true));
    }

    // ── NBT ───────────────────────────────────────────────────────────────────

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The owner key is written only when an owner is set. The name and skin fields are always
        // written, even when they are empty.
        if (this.ownerUuid != null)
            nbt.method_25927(OWNER_KEY, this.ownerUuid);
        nbt.method_10582(VICTIM_NAME_KEY, getVictimName());
        nbt.method_10582(SKIN_VALUE_KEY,  getSkinValue());
        nbt.method_10582(SKIN_SIG_KEY,    getSkinSignature());
        nbt.method_10556(SKIN_SLIM_KEY,   isSkinSlim());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // The skin is applied only when a skin value was saved. A missing signature becomes an
        // empty string and a missing slim flag becomes false.
        if (nbt.method_25928(OWNER_KEY))         this.ownerUuid = nbt.method_25926(OWNER_KEY);
        if (nbt.method_10545(VICTIM_NAME_KEY))    setVictimName(nbt.method_10558(VICTIM_NAME_KEY));
        if (nbt.method_10545(SKIN_VALUE_KEY))
            setSkinData(nbt.method_10558(SKIN_VALUE_KEY),
                    nbt.method_10545(SKIN_SIG_KEY)  ? nbt.method_10558(SKIN_SIG_KEY)  : "",
                    nbt.method_10545(SKIN_SLIM_KEY) && nbt.method_10577(SKIN_SLIM_KEY));

        // Loading a clone adds it back to SoulCloneSpawn's in-memory registry, so a scroll cannot
        // raise the same victim again while this clone is loaded.
        String name = getVictimName();
        if (this.ownerUuid != null && !name.isBlank())
            SoulCloneSpawn.markCloneAlive(this.ownerUuid, name);
    }

    // ── Inner goals ───────────────────────────────────────────────────────────

    static class OwnerAttackTargetGoal extends class_1352 {
        private final SoulCloneEntity clone;
        OwnerAttackTargetGoal(SoulCloneEntity clone) {
            this.clone = clone;
            // Uses the TARGET control, so this goal takes turns with the other goals in the target
            // selector.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
        }

        @Override
        public boolean method_6264() {
            class_1657 owner = clone.getOwner();
            if (owner == null) return false;
            class_1309 target = owner.method_6052();
            // Copies what the owner last attacked. It skips a missing target, the clone itself,
            // and anything method_18395 refuses, such as the owner hitting another clone.
            return target != null && target != clone && clone.method_18395(target);
        }

        /**
         * The goal keeps running only while the start conditions still hold. method_6268 sets the
         * target again every tick, so the clone follows the owner when the owner switches targets.
         */
        @Override
        public boolean method_6266() { return this.method_6264(); }

        @Override
        public void method_6269() {
            class_1657 owner = clone.getOwner();
            if (owner != null) clone.method_5980(owner.method_6052());
        }

        @Override
        public void method_6268() {
            class_1657 owner = clone.getOwner();
            if (owner != null) clone.method_5980(owner.method_6052());
        }
    }

    /**
     * Reacts once to each new hit on the owner and points the clone at whoever made that hit.
     */
    static class OwnerHurtByTargetGoal extends class_1352 {
        private final SoulCloneEntity clone;
        private class_1309 lastAttacker;
        private int lastHurtTime;

        OwnerHurtByTargetGoal(SoulCloneEntity clone) {
            this.clone = clone;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18408));
        }

        @Override
        public boolean method_6264() {
            class_1657 owner = clone.getOwner();
            if (owner == null) return false;
            class_1309 attacker = owner.method_6065();
            if (attacker == null || attacker == clone) return false;
            // The owner's last-hurt time identifies a hit. If it equals the stored value, this hit
            // was already handled and the goal does not start again.
            int hurtTime = owner.method_6117();
            if (hurtTime == this.lastHurtTime) return false;
            this.lastAttacker = attacker;
            this.lastHurtTime = hurtTime;
            return true;
        }

        @Override
        public void method_6269() { clone.method_5980(this.lastAttacker); }

        /**
         * Returning false ends the goal right after method_6269 has set the target, so it stays
         * idle until the owner is hit again.
         */
        @Override
        public boolean method_6266() { return false; }
    }
}
