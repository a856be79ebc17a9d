/*
 * Implements a rideable floating vehicle that seats up to four riders, moves by the first rider's
 * input, and shakes briefly when hit. Each tick counts down a synced wobble timer and reapplies a
 * short status effect to player riders. Control then goes to tickWithPilot when the first
 * passenger is a player; otherwise the vessel coasts to a stop. Velocity is rebuilt each tick from
 * the current motion. The damage handler writes the two synced wobble values, and the public
 * getters read them.
 */
package net.tortavik.reawakened.entity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3532;
import net.minecraft.class_8103;
import net.tortavik.reawakened.mixin.LivingEntityAccessor;

/**
 * Custom blood-vessel submarine entity.
 *
 * - 4 seats in a single row along the hull
 * - Forward thrust: W key (field_6250 > 0)
 * - Turn: yaw follows pilot yaw
 * - Vertical: jump input to rise, W + look-down to dive
 * - Damage wobble: shakes when hit
 * - No gravity (floats)
 */
public class BloodSubmarineEntity extends class_1297 {

    // ── Physics ─────────────────────────────────────────────────────────────
    private static final float FORWARD_ACCEL   =  0.12f;
    /**
     * Caps the combined x/z speed after drag, not each axis on its own.
     */
    private static final float MAX_SPEED_HORIZ =  0.80f;
    private static final float VERTICAL_SPEED  =  0.20f;
    /**
     * With no input, x/z velocity shrinks geometrically, so 0.5 becomes 0.45 and then 0.405. Under
     * full thrust the steady state solves v = (v + 0.12) * 0.9, giving v = 1.08, so the 0.80 cap
     * is what limits top speed.
     */
    private static final float DRAG            =  0.90f;   // per tick

    // ── Damage wobble ───────────────────────────────────────────────────────
    private static final class_2940<Integer> DAMAGE_WOBBLE_TICKS =
            class_2945.method_12791(BloodSubmarineEntity.class, class_2943.field_13327);
    /**
     * Holds the raw damage amount of the latest hit, synced together with the tick counter.
     */
    private static final class_2940<Float>   DAMAGE_WOBBLE_STRENGTH =
            class_2945.method_12791(BloodSubmarineEntity.class, class_2943.field_13320);

    // ── Seating (4 seats) ───────────────────────────────────────────────────
    private static final double SEAT_Y    = 0.5;
    /**
     * Seat offsets in local space, indexed by passenger order, so the first passenger (the pilot)
     * sits at -0.594. The four entries match the four-rider limit.
     */
    private static final double[] SEAT_Z  = {-0.594, 0.1875, 1.0, 2.0};
    private static final double   SEAT_X  = -0.4375;

    public BloodSubmarineEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_23807 = true;
        this.method_5875(true);
    }

    @Override
    protected void method_5693() {
        // Both wobble values start at zero, so a vessel that has not been hit reports no wobble.
        this.field_6011.method_12784(DAMAGE_WOBBLE_TICKS,    0);
        this.field_6011.method_12784(DAMAGE_WOBBLE_STRENGTH, 0.0f);
    }

    // ── Interaction ─────────────────────────────────────────────────────────
    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // On the client the interaction returns early, so only the server side mounts the player.
        if (this.method_37908().method_8608()) return class_1269.field_5812;
        // A click while four riders are aboard still returns the success result but seats nobody.
        if (this.method_5685().size() < 4) {
            player.method_5804(this);
        }
        return class_1269.field_21466;
    }

    @Override
    public boolean method_5863() { return !this.method_31481(); }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        // Uses the same four-rider limit as the interaction, so other mounting paths also stop at
        // four.
        return this.method_5685().size() < 4;
    }

    @Override
    public void method_5865(class_1297 passenger, class_1297.class_4738 positionUpdater) {
        if (!this.method_5626(passenger)) return;

        // The passenger's list index picks its seat. The bounds check covers a list longer than
        // SEAT_Z.
        int idx = this.method_5685().indexOf(passenger);
        if (idx < 0 || idx >= SEAT_Z.length) return;

        float yaw = this.method_36454() * (float) Math.PI / 180f;
        double sinY = class_3532.method_15374(yaw);
        double cosY = class_3532.method_15362(yaw);

        // Local seat offset rotated by yaw
        double lx = SEAT_X;
        double lz = SEAT_Z[idx];

        // Rotates the local offset by yaw. At 90° (sin 1, cos 0), seat index 2 (lx -0.4375, lz
        // 1.0) maps to wx -1.0 and wz -0.4375.
        double wx = lx * cosY - lz * sinY;
        double wz = lx * sinY + lz * cosY;

        positionUpdater.accept(
                passenger,
                this.method_23317() + wx,
                this.method_23318() + SEAT_Y + passenger.method_5678(),
                this.method_23321() + wz);
    }

    // ── Wobble tick ──────────────────────────────────────────────────────────
    @Override
    public void method_5773() {
        super.method_5773();

        // Wobble countdown
        if (this.field_6011.method_12789(DAMAGE_WOBBLE_TICKS) > 0) {
            // Counts down one per tick and stops at zero, so a hit's 10 ticks of wobble end 10
            // ticks later.
            this.field_6011.method_12778(DAMAGE_WOBBLE_TICKS, this.field_6011.method_12789(DAMAGE_WOBBLE_TICKS) - 1);
        }

        // Refresh the passenger status effect every tick
        for (class_1297 passenger : this.method_5685()) {
            if (passenger instanceof class_1657 p) {
                // The 40-tick effect is renewed every tick, so it never lapses while riding and
                // runs out about 40 ticks after dismounting.
                p.method_6092(new class_1293(
                        class_1294.field_5923, 40, 0, false, false, false));
            }
        }

        // Only the first passenger steers; the others just ride.
        class_1297 pilot = this.method_5685().isEmpty() ? null : this.method_5685().get(0);

        if (pilot instanceof class_1657 player) {
            tickWithPilot(player);
        } else {
            // No pilot — drift slowly to a stop
            class_243 vel = this.method_18798();
            // Vertical velocity is zeroed rather than damped, so an empty vessel stops rising or
            // sinking at once.
            this.method_18800(vel.field_1352 * DRAG, 0, vel.field_1350 * DRAG);
            this.method_5784(class_1313.field_6308, this.method_18798());
        }
    }

    private void tickWithPilot(class_1657 player) {
        // Copies the pilot's yaw into both rotation setters, so the hull turns instantly with the
        // pilot's view.
        this.method_36456(player.method_36454());
        this.method_5847(player.method_36454());

        // A negative value pushes backward through the same thrust formula.
        float forward = player.field_6250; // W → 1.0
        float yawRad  = this.method_36454() * (float) Math.PI / 180f;

        // Thrust in facing direction
        double ax = -class_3532.method_15374(yawRad) * forward * FORWARD_ACCEL;
        double az =  class_3532.method_15362(yawRad) * forward * FORWARD_ACCEL;

        class_243 vel = this.method_18798();
        // Thrust is added before drag, so drag also scales the new push.
        double nx = (vel.field_1352 + ax) * DRAG;
        double nz = (vel.field_1350 + az) * DRAG;

        // Cap horizontal speed
        double horizSpeed = Math.sqrt(nx * nx + nz * nz);
        if (horizSpeed > MAX_SPEED_HORIZ) {
            // Scaling both components by one factor keeps the direction. For example, nx 0.6 and
            // nz 0.8 give a speed of 1.0 and become 0.48 and 0.64.
            nx *= MAX_SPEED_HORIZ / horizSpeed;
            nz *= MAX_SPEED_HORIZ / horizSpeed;
        }

        // Vertical: jump input to rise, W + looking-down to dive
        double ny = 0;
        // Rising takes precedence over diving. With neither input, ny stays 0 and the vessel holds
        // its depth.
        if (((LivingEntityAccessor) player).reawakened$isJumping()) { // jump input → rise
            ny = VERTICAL_SPEED;
        } else if (forward > 0 && player.method_36455() > 30f) {
            // Looking down while W held → dive proportional to pitch
            float diveRatio = (player.method_36455() - 30f) / 60f;
            // At pitch 60 the ratio is 0.5, so ny is -0.1. At pitch 90 ny is -0.2, and the clamp
            // keeps the dive no faster than VERTICAL_SPEED.
            ny = -VERTICAL_SPEED * class_3532.method_15363(diveRatio, 0f, 1f);
        }

        this.method_18800(nx, ny, nz);
        this.method_5784(class_1313.field_6308, this.method_18798());
    }

    // ── Damage ───────────────────────────────────────────────────────────────
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_5679(source)) return false;
        // On the client the hit is reported as handled, but no state changes.
        if (this.method_37908().method_8608()) return true;

        // Trigger wobble
        this.field_6011.method_12778(DAMAGE_WOBBLE_TICKS,  10);
        this.field_6011.method_12778(DAMAGE_WOBBLE_STRENGTH, amount);
        this.method_5785();

        // Sources carrying this damage tag only wobble the vessel. Any other hit that gets this
        // far removes the entity on the first hit.
        if (source.method_48789(class_8103.field_42246)) return false;

        this.method_5650(class_1297.class_5529.field_26998);
        return true;
    }

    // ── Misc ─────────────────────────────────────────────────────────────────
    @Override public boolean method_5753() { return true;  }
    @Override public boolean method_5810() { return false; }
    @Override public boolean method_5675() { return false; }

    @Override
    public class_238 method_5830() {
        return this.method_5829().method_1009(2.0, 1.0, 2.0);
    }

    @Override
    protected class_1297.class_5799 method_33570() {
        return class_1297.class_5799.field_28632;
    }

    /**
     * Both NBT hooks are empty, so no field of this class is saved or restored.
     */
    @Override protected void method_5652(class_2487 nbt) {}
    @Override protected void method_5749(class_2487 nbt) {}

    // ── Wobble getters ───────────────────────────────────────────────────────
    public int   getDamageWobbleTicks()    { return this.field_6011.method_12789(DAMAGE_WOBBLE_TICKS);    }
    /**
     * Returns the synced values that the damage handler sets and the tick counts down.
     */
    public float getDamageWobbleStrength() { return this.field_6011.method_12789(DAMAGE_WOBBLE_STRENGTH); }
}
