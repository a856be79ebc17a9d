package net.tortavik.reawakened.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.tortavik.reawakened.Reawakened;

public class ModParticles {

    // Particle type shown when a scythe hits
    public static final class_2400 SCYTHE_HIT = register(
            "scythe_hit",
            FabricParticleTypes.simple()
    );

    private static class_2400 register(String name, class_2400 type) {
        return class_2378.method_10230(
                class_7923.field_41180,
                new class_2960("reawakened", name),
                type
        );
    }

    /** Only logs; the particle types are registered when this class is loaded. */
    public static void registerParticles() {
        Reawakened.LOGGER.info("Registering particles for reawakened");
    }
}
