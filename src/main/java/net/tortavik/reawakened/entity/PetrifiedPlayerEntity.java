/*
 * A mob stands in for a petrified player, showing the victim's skin, name and a snapshot of their
 * pose. Skin, name and pose sit in synced data-tracker entries so clients can render them. The
 * pose travels as one comma-separated string of seven floats, which getPoseAngles parses and
 * caches per distinct string. Settled state and the victim UUID exist only on the entity object
 * and are saved with the tracked values to NBT. Once settled, the entity stops moving, and
 * reloading re-applies that freeze. Damage is refused while PetrifiedGhostManager reports the
 * victim as petrified.
 */
package net.tortavik.reawakened.entity;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_4050;
import net.tortavik.reawakened.PetrifiedGhostManager;

public class PetrifiedPlayerEntity extends class_1308 {

    // ── Synced trackers ─────────────────────────────────────────────────────
    private static final class_2940<String>  SKIN_VALUE   = class_2945.method_12791(PetrifiedPlayerEntity.class, class_2943.field_13326);
    private static final class_2940<String>  SKIN_SIG     = class_2945.method_12791(PetrifiedPlayerEntity.class, class_2943.field_13326);
    private static final class_2940<Boolean> SKIN_SLIM    = class_2945.method_12791(PetrifiedPlayerEntity.class, class_2943.field_13323);
    private static final class_2940<String>  VICTIM_NAME  = class_2945.method_12791(PetrifiedPlayerEntity.class, class_2943.field_13326);
    /** Comma-separated float[7]: headYaw, pitch, bodyYaw, rArmPitch, lArmPitch, rLegPitch, lLegPitch */
    private static final class_2940<String>  POSE_ANGLES  = class_2945.method_12791(PetrifiedPlayerEntity.class, class_2943.field_13326);

    // ── Cached parsed pose ───────────────────────────────────────────────────
    private float[] cachedPoseAngles = new float[7];
    /**
     * Starts unequal to the tracker's default "0,0,0,0,0,0,0", so the first getPoseAngles call
     * always parses.
     */
    private String  cachedPoseRaw    = "";

    // ── Server-side state ───────────────────────────────────────────────────
    private boolean settled = false;
    /** UUID of the victim, set server-side so the damage immunity check works. */
    private UUID victimUuid = null;

    // ── NBT keys ─────────────────────────────────────────────────────────────
    private static final String KEY_SKIN_VALUE  = "PetSkinValue";
    private static final String KEY_SKIN_SIG    = "PetSkinSig";
    private static final String KEY_SKIN_SLIM   = "PetSkinSlim";
    private static final String KEY_VICTIM_NAME = "PetVictimName";
    private static final String KEY_POSE_ANGLES = "PetPoseAngles";
    private static final String KEY_SETTLED     = "PetSettled";
    private static final String KEY_VICTIM_UUID = "PetVictimUUID";

    /**
     * The constructor disables AI and marks the mob persistent so it is not despawned. Gravity
     * stays on until the entity settles.
     */
    public PetrifiedPlayerEntity(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.method_5977(true);
        this.method_5971();
        this.method_5875(false);
    }

    @Override
    public class_4050 method_18376() {
        // Always reports the standing pose, whatever the entity is doing.
        return class_4050.field_18076;
    }

    // ── DataTracker ─────────────────────────────────────────────────────────
    @Override
    protected void method_5693() {
        super.method_5693();
        // Strings default to "", and the setters below also map null to "", so the tracked strings
        // stay non-null.
        field_6011.method_12784(SKIN_VALUE,  "");
        field_6011.method_12784(SKIN_SIG,    "");
        field_6011.method_12784(SKIN_SLIM,   false);
        field_6011.method_12784(VICTIM_NAME, "");
        // Pose angle encoding: headYaw,pitch,bodyYaw,rArm,lArm,rLeg,lLeg
        field_6011.method_12784(POSE_ANGLES, "0,0,0,0,0,0,0");
    }

    // ── Tick ─────────────────────────────────────────────────────────────────
    @Override
    public void method_5773() {
        // After settling, only the base entity tick runs, skipping the mob and living-entity tick
        // logic entirely.
        if (settled) {
            // Frozen — only the base entity tick runs
            this.method_5670();
            return;
        }
        super.method_5773();
        // The ground check runs after the full tick. The first time it passes, the entity is
        // frozen for good: gravity is turned off and velocity is zeroed.
        if (this.method_24828()) {
            // Landed — lock in place
            settled = true;
            this.method_5875(true);
            this.method_18799(class_243.field_1353);
        }
    }

    @Override
    public void method_6007() {}

    @Override
    public void method_5784(class_1313 type, class_243 movement) {
        // Block all movement once settled
        if (!settled) {
            super.method_5784(type, movement);
        }
    }

    @Override
    protected void method_5959() {}

    @Override
    public boolean method_5810() { return false; }

    @Override
    public boolean method_30948() { return true; }

    /**
     * Besides loading from NBT, this is the only way the damage immunity below is enabled. Without
     * a UUID, damage is always processed normally.
     */
    public void setVictimUuid(UUID uuid) { this.victimUuid = uuid; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Immune while the victim is petrified
        if (victimUuid != null && PetrifiedGhostManager.isPetrified(victimUuid)) {
            return false;
        }
        return super.method_5643(source, amount);
    }

    // ── Data setters ─────────────────────────────────────────────────────────
    public void setSkinData(String value, String sig, boolean slim) {
        // The signature may be null or empty and is stored as "". The slim flag selects the slim
        // arm model.
        field_6011.method_12778(SKIN_VALUE, value != null ? value : "");
        field_6011.method_12778(SKIN_SIG,   sig   != null ? sig   : "");
        field_6011.method_12778(SKIN_SLIM,  slim);
    }

    public String getSkinValue()     { return field_6011.method_12789(SKIN_VALUE); }
    public String getSkinSignature() { return field_6011.method_12789(SKIN_SIG);   }
    public boolean isSkinSlim()      { return field_6011.method_12789(SKIN_SLIM);  }

    public void setVictimName(String name) {
        field_6011.method_12778(VICTIM_NAME, name != null ? name : "");
    }
    public String getVictimName() { return field_6011.method_12789(VICTIM_NAME); }

    /** Snapshot the victim player's current pose angles and store them. */
    public void capturePoseFromPlayer(class_1657 player) {
        // The arm and leg pitches are derived from the hand-swing progress at partial tick 1.0.
        // For example, swingAmt 0.5 gives sin(π/2)=1, so rArm is -1.2, rLeg 0.6 and lLeg -0.6. At
        // 0 or 1, all three are zero. The left arm is always 0.
        float swingAmt  = player.method_6055(1.0F);
        float rArmPitch = -(float) Math.sin(swingAmt * Math.PI) * 1.2f;
        float lArmPitch = 0f;
        float rLegPitch = (float) Math.sin(swingAmt * Math.PI) * 0.6f;
        float lLegPitch = -(float) Math.sin(swingAmt * Math.PI) * 0.6f;

        // The field order here must match the indices that getPoseAngles callers read.
        String encoded = player.field_6241 + "," + player.method_36455() + "," + player.field_6283 + ","
                       + rArmPitch + "," + lArmPitch + "," + rLegPitch + "," + lLegPitch;
        field_6011.method_12778(POSE_ANGLES, encoded);
    }

    /** Returns [headYaw, pitch, bodyYaw, rArmPitch, lArmPitch, rLegPitch, lLegPitch] */
    public float[] getPoseAngles() {
        String raw = field_6011.method_12789(POSE_ANGLES);
        // The raw string is compared on every call, and parsing happens only when it changes. The
        // same array instance is returned each time, so writing into it alters the cached pose.
        if (!raw.equals(cachedPoseRaw)) {
            cachedPoseRaw    = raw;
            cachedPoseAngles = parsePoseAngles(raw);
        }
        return cachedPoseAngles;
    }

    /**
     * Missing entries stay 0, so "1,2" parses to [1,2,0,0,0,0,0]. A malformed number stops parsing
     * there: earlier entries keep their values and the rest stay 0.
     */
    private static float[] parsePoseAngles(String raw) {
        float[] angles = new float[7];
        try {
            String[] parts = raw.split(",");
            for (int i = 0; i < 7 && i < parts.length; i++) {
                angles[i] = Float.parseFloat(parts[i].trim());
            }
        } catch (Exception ignored) {}
        return angles;
    }

    // ── NBT ──────────────────────────────────────────────────────────────────
    @Override
    public void method_5652(class_2487 nbt) {
        // The tracked values are written out so skin, name and pose survive a save.
        super.method_5652(nbt);
        nbt.method_10582(KEY_SKIN_VALUE,  getSkinValue());
        nbt.method_10582(KEY_SKIN_SIG,    getSkinSignature());
        nbt.method_10556(KEY_SKIN_SLIM,   isSkinSlim());
        nbt.method_10582(KEY_VICTIM_NAME, getVictimName());
        nbt.method_10582(KEY_POSE_ANGLES, field_6011.method_12789(POSE_ANGLES));
        nbt.method_10556(KEY_SETTLED,     settled);
        // The UUID is written only when set, so an entity without one loads with null and stays
        // damageable.
        if (victimUuid != null) nbt.method_25927(KEY_VICTIM_UUID, victimUuid);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Each key is applied only if present, so absent keys leave the tracker defaults in place.
        // A missing signature becomes "" and a missing slim flag becomes false.
        if (nbt.method_10545(KEY_SKIN_VALUE))
            setSkinData(nbt.method_10558(KEY_SKIN_VALUE),
                        nbt.method_10545(KEY_SKIN_SIG) ? nbt.method_10558(KEY_SKIN_SIG) : "",
                        nbt.method_10545(KEY_SKIN_SLIM) && nbt.method_10577(KEY_SKIN_SLIM));
        if (nbt.method_10545(KEY_VICTIM_NAME))
            setVictimName(nbt.method_10558(KEY_VICTIM_NAME));
        if (nbt.method_10545(KEY_POSE_ANGLES))
            field_6011.method_12778(POSE_ANGLES, nbt.method_10558(KEY_POSE_ANGLES));
        if (nbt.method_10545(KEY_SETTLED))
            settled = nbt.method_10577(KEY_SETTLED);
        if (nbt.method_25928(KEY_VICTIM_UUID))
            victimUuid = nbt.method_25926(KEY_VICTIM_UUID);
        // The constructor leaves gravity on, so the freeze must be re-applied for a settled statue
        // after loading.
        if (settled) {
            // Re-enforce freeze on reload
            this.method_5875(true);
            this.method_18799(class_243.field_1353);
        }
        // AI is forced off after the superclass load, which restores that flag from the saved
        // data.
        this.method_5977(true);
    }
}
