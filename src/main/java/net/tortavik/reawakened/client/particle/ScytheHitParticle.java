/*
 * Particle whose constructor scales the given velocity to a fifth, adds 0.05 upward, and picks a
 * random field_17867 and a field_3847 of 8 to 13. Each tick it re-selects the sprite from the
 * stored provider, steps field_3841 toward zero over field_3847 ticks and grows field_17867.
 * Factory passes its one provider to every particle it creates.
 */
package net.tortavik.reawakened.client.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class ScytheHitParticle extends class_4003 {

    private final class_4002 spriteProvider;

    protected ScytheHitParticle(
            class_638 world,
            double x, double y, double z,
            double velX, double velY, double velZ,
            class_4002 spriteProvider
    ) {
        super(world, x, y, z, velX, velY, velZ);
        this.spriteProvider = spriteProvider;
        method_18142(spriteProvider);

        // Dark purple tint
        this.field_3861 = 0.25f;
        this.field_3842 = 0.0f;
        this.field_3859 = 0.35f;
        this.field_3841 = 0.9f;

        // A velocity of (1, 0, 0) becomes (0.2, 0.05, 0) here.
        this.field_3852 = velX * 0.2;
        this.field_3869 = velY * 0.2 + 0.05;
        this.field_3850 = velZ * 0.2;

        // Math.random() lies in [0, 1), so field_17867 falls in [0.6, 1.0) and the truncated
        // field_3847 in 8..13.
        this.field_17867 = 0.6f + (float) (Math.random() * 0.4);
        this.field_3847  = 8 + (int) (Math.random() * 6); // very short-lived
        this.field_3862 = false;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // This runs after the superclass tick. Then field_3841 drops by 0.9 / field_3847 per tick,
        // clamped at 0: with field_3847 of 10 it loses 0.09 per tick. field_17867 grows by 0.02
        // per tick.
        method_18142(spriteProvider);
        // Fade out over lifetime
        this.field_3841 = Math.max(0f, this.field_3841 - (0.9f / this.field_3847));
        // Slightly grow
        this.field_17867 += 0.02f;
    }

    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    /**
     * The same provider instance goes to every particle, and the parameters argument is ignored.
     */
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(
                class_2400 parameters,
                class_638 world,
                double x, double y, double z,
                double velX, double velY, double velZ
        ) {
            return new ScytheHitParticle(world, x, y, z, velX, velY, velZ, spriteProvider);
        }
    }
}
