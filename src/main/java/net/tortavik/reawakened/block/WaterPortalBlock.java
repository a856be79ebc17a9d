/*
 * A thin, floor-level portal block that lasts a limited time and sends a server player to the
 * blood plane on contact. When the server adds the block, it schedules a tick for itself
 * LIFETIME_TICKS later, and that tick removes the block with a burst of particles. A player who
 * touches the block first also removes it and triggers the same particles, a sound and a message.
 * BloodPlaneTeleporter.sendToBloodPlane then moves that player. Display ticks add small particle
 * pairs around the block's centre.
 */
package net.tortavik.reawakened.block;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.tortavik.reawakened.dimension.BloodPlaneTeleporter;

public class WaterPortalBlock extends class_2248 {

    /**
     * Delay before the scheduled tick that removes the portal: at 20 ticks per second, 300 ticks
     * is 15 seconds.
     */
    private static final int LIFETIME_TICKS = 300;

    /**
     * Box measured in sixteenths of a block: full width and depth but only one sixteenth tall.
     * Both shape methods below return it.
     */
    private static final class_265 SHAPE =
            class_2248.method_9541(0, 0, 0, 16, 1, 16);

    public WaterPortalBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world,
                                 class_2338 pos, class_3726 ctx) {
        return SHAPE;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world,
                                 class_2338 pos, class_3726 ctx) {
        return SHAPE;
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world,
                            class_2338 pos, class_5819 random) {
        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 0.05;
        double cz = pos.method_10260() + 0.5;

        // Each display tick spawns four pairs of particles. The two particles in a pair share one
        // X/Z offset, and since (random - 0.5) * 0.8 spans -0.4 to 0.4, every pair stays within
        // 0.4 blocks of the centre. The first particle of each pair drifts upward at 0.05.
        for (int i = 0; i < 4; i++) {
            double ox = (random.method_43058() - 0.5) * 0.8;
            double oz = (random.method_43058() - 0.5) * 0.8;
            world.method_8406(class_2398.field_11214, cx + ox, cy,        cz + oz, 0, 0.05, 0);
            world.method_8406(class_2398.field_11232, cx + ox, cy + 0.05, cz + oz, 0, 0,    0);
        }
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos,
                            class_2680 oldState, boolean notify) {
        // Only the server schedules the removal tick, so the lifetime countdown runs once.
        if (!world.field_9236) {
            world.method_39279(pos, this, LIFETIME_TICKS);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world,
                            class_2338 pos, class_5819 random) {
        // Lifetime reached: the block removes itself and shows the same dissipation burst as when
        // a player uses it.
        world.method_8650(pos, false);
        spawnDissipateParticles(world, pos);
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world,
                            class_2338 pos, class_1297 entity) {
        // Only server players trigger the portal; other entities and the client-side copy are
        // ignored.
        if (world.field_9236) return;
        if (!(entity instanceof class_3222 player)) return;
        if (world instanceof class_3218 serverWorld) {
            // Remove the portal block first
            world.method_8650(pos, false);
            spawnDissipateParticles(serverWorld, pos);
            // A null player argument means the sound is not withheld from any nearby player; pitch
            // 1.4 raises it above normal.
            serverWorld.method_8396(
                    null, pos,
                    class_3417.field_19197,
                    class_3419.field_15245,
                    1.0f, 1.4f
            );
            player.method_7353(
                    class_2561.method_43470("\u00a74The blood calls you in..."),
                    true
            );
            // Teleporting comes last, after the block is gone and the particles, sound and message
            // have been sent at the portal position.
            BloodPlaneTeleporter.sendToBloodPlane(player);
        }
    }

    /**
     * Server-side burst of 20 particles, spread 0.4, 0.1 and 0.4 on X, Y and Z around a point just
     * above the block's centre, with speed 0.2.
     */
    private static void spawnDissipateParticles(class_3218 world, class_2338 pos) {
        world.method_14199(
                class_2398.field_11202,
                pos.method_10263() + 0.5, pos.method_10264() + 0.1, pos.method_10260() + 0.5,
                20,
                0.4, 0.1, 0.4,
                0.2
        );
    }
}
