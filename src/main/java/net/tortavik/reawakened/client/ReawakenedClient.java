/*
 * Client-side setup that connects the mod's content to its visuals. It registers a factory for the
 * scythe-hit particle, renderers for three entity types and the blood plane sky. It also gives the
 * still and flowing blood fluids one shared render handler, which reuses the vanilla water
 * textures tinted with a single colour. The registries referenced here must be initialized before
 * this runs.
 */
package net.tortavik.reawakened.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.tortavik.reawakened.client.particle.ScytheHitParticle;
import net.tortavik.reawakened.client.sky.BloodPlaneSkyRenderer;
import net.tortavik.reawakened.entity.ModEntities;
import net.tortavik.reawakened.fluid.ModFluids;
import net.tortavik.reawakened.particle.ModParticles;

public class ReawakenedClient implements ClientModInitializer {

    private static final int BLOOD_COLOR = 0x8B0000; // 9109504 in decimal

    @Override
    public void onInitializeClient() {
        ParticleFactoryRegistry.getInstance().register(
                ModParticles.SCYTHE_HIT,
                ScytheHitParticle.Factory::new
        );

        EntityRendererRegistry.register(
                ModEntities.SOUL_CLONE,
                SoulCloneRenderer::new
        );

        EntityRendererRegistry.register(
                ModEntities.PETRIFIED_PLAYER,
                PetrifiedPlayerRenderer::new
        );

        EntityRendererRegistry.register(
                ModEntities.BLOOD_SUBMARINE,
                BloodSubmarineRenderer::new
        );

        BloodPlaneSkyRenderer.register();

        // Registering the still and flowing variants together keeps both forms of blood looking
        // the same.
        FluidRenderHandlerRegistry.INSTANCE.register(
                ModFluids.STILL_BLOOD,
                ModFluids.FLOWING_BLOOD,
                new SimpleFluidRenderHandler(
                        // Borrow water textures but tint them blood red
                        new class_2960("minecraft", "block/water_still"),
                        new class_2960("minecraft", "block/water_flow"),
                        BLOOD_COLOR
                )
        );
    }
}
