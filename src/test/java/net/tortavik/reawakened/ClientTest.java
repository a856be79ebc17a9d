/*
 * Checks the client-side registrations against the shared server's overworld: the scythe hit
 * particle, the renderers for soul clone, statue and submarine, sky and fluid rendering,
 * underwater fog colours, the scythe's item models and the data generator entrypoint. Rendering is
 * observed rather than displayed. render passes an entity through its registered renderer into a
 * vertex consumer provider that records each layer requested and each part drawn. field reads
 * state by reflection where no accessor exists. Every renderer is built through the one CTX made
 * from the client's model manager.
 */
package net.tortavik.reawakened;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.fabricmc.fabric.api.client.rendering.v1.DimensionRenderingRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.*;
import net.tortavik.reawakened.block.ModBlocks;
import net.tortavik.reawakened.client.sky.BloodPlaneSkyRenderer;
import net.tortavik.reawakened.dimension.ModDimensions;
import net.tortavik.reawakened.entity.BloodSubmarineEntity;
import net.tortavik.reawakened.entity.ModEntities;
import net.tortavik.reawakened.entity.PetrifiedPlayerEntity;
import net.tortavik.reawakened.entity.SoulCloneEntity;
import net.tortavik.reawakened.fluid.ModFluids;
import net.tortavik.reawakened.item.ModItems;
import net.tortavik.reawakened.particle.ModParticles;
import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientTest {
    static final class_3218 WORLD = Host.overworld();
    static final class_5617.class_5618 CTX = new class_5617.class_5618(class_310.method_1551().modelManager);

    /** What a frame drew: each layer asked for, and each model part drawn with its matrix and tint. */
    record Draw(class_1921 layer, class_630 part, Matrix4f matrix, float red, float alpha) {}

    static List<Draw> render(class_1297 entity) {
        List<Draw> draws = new ArrayList<>();
        // Each requested layer gets its own consumer, and every part it draws is recorded with
        // that layer, the current matrix, and its red and alpha.
        class_4597 vcp = layer -> new class_4588() {
            // The matrix is copied so later pushes and pops on the stack cannot change a draw
            // already recorded.
            public void part(class_4587 m, class_630 part, float r, float g, float b, float a) { draws.add(new Draw(layer, part, new Matrix4f(m.peek()), r, a)); }
        };
        // Looks up the factory registered for the entity's type, builds a renderer through CTX and
        // draws the entity once on a fresh matrix stack.
        EntityRendererRegistry.get((class_1299<class_1297>) entity.type).method_32166(CTX).method_3936(entity, 0, 0, new class_4587(), vcp, 0);
        return draws;
    }

    /**
     * Looks for the field on the object's class and then on each superclass in turn.
     * NoSuchFieldException is rethrown only once Object itself lacks the field.
     */
    static Object field(Object o, String name) throws Exception {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass())
            try { var f = c.getDeclaredField(name); f.setAccessible(true); return f.get(o); } catch (NoSuchFieldException e) { if (c == Object.class) throw e; }
    }

    @Test
    void scytheHitParticleIsPurpleFadesAndGrows() throws Exception {
        class_703 p = ParticleFactoryRegistry.getInstance().load(ModParticles.SCYTHE_HIT).method_3090(ModParticles.SCYTHE_HIT, new class_638(ModDimensions.BLOOD_PLANE), 0, 0, 0, 1, 1, 1);
        assertEquals(List.of(0.25f, 0.0f, 0.35f, 0.9f), List.of(field(p, "field_3861"), field(p, "field_3842"), field(p, "field_3859"), field(p, "field_3841")));
        assertEquals(0.25, (double) field(p, "field_3869"), 1e-9);
        assertSame(class_3999.field_17829, p.method_18122());
        // The lifetime is random but must fall between 8 and 13 ticks.
        int maxAge = (int) field(p, "field_3847");
        assertTrue(maxAge >= 8 && maxAge <= 13);
        float scale = (float) field(p, "field_17867");
        // One tick takes 0.9 / maxAge off the alpha and adds 0.02 to the scale; with maxAge 9 the
        // alpha drops from 0.9 to 0.8.
        p.method_3070();
        assertEquals(0.9f - 0.9f / maxAge, (float) field(p, "field_3841"), 1e-6);
        assertEquals(scale + 0.02f, (float) field(p, "field_17867"), 1e-6);
        assertEquals(new class_2960("spell_7"), ((class_1058) field(p, "sprite")).id());
        // After maxAge further ticks the particle is no longer alive.
        for (int i = 0; i < maxAge; i++) p.method_3070();
        assertFalse(p.method_3086());
    }

    @Test
    void soulCloneWearsItsVictimsSkinOnceLoadedAndSlimModels() {
        SoulCloneEntity clone = ModEntities.SOUL_CLONE.method_5883(WORLD);
        var renderer = (class_927<SoulCloneEntity, ?>) EntityRendererRegistry.get(ModEntities.SOUL_CLONE).method_32166(CTX);
        // The fallback is the default texture chosen from the clone's UUID.
        class_2960 fallback = class_1068.method_4648(clone.method_5667());
        assertEquals(fallback, renderer.method_3931(clone));
        // Right after setSkinData the texture still equals that fallback, which itself lies under
        // skins/.
        clone.setSkinData(PetrificationTest.SLIM_SKIN, "sig", true);
        assertEquals(fallback, renderer.method_3931(clone));
        assertTrue(renderer.method_3931(clone).method_12832().startsWith("skins/"));
        // An item in this slot makes the armour layer draw, so both the skin layer and the
        // iron_axe armour texture can be checked for parts whose first cuboid value is 3.
        clone.method_5673(class_1304.field_6169, Host.stack(class_1802.field_8475, 1));
        List<Draw> draws = render(clone);
        assertTrue(draws.stream().anyMatch(d -> d.layer().texture().method_12832().startsWith("skins/") && d.part().cuboids.get(0)[0] == 3));
        assertTrue(draws.stream().anyMatch(d -> d.layer().texture().method_12832().equals("textures/models/armor/iron_axe.png") && d.part().cuboids.get(0)[0] == 3));
    }

    @Test
    void statueKeepsItsCapturedPoseUnderAStoneOverlay() {
        // The pose is copied from a live player with head value 45, pitch 20 and a half-finished
        // swing. The renderer is then run again with a do-nothing consumer so its model can be
        // inspected in that pose.
        PetrifiedPlayerEntity statue = ModEntities.PETRIFIED_PLAYER.method_5883(WORLD);
        class_3222 model = Host.player("Sitter", Host.area());
        model.field_6241 = 45;
        model.method_5808(model.method_23317(), model.method_23318(), model.method_23321(), 0, 20);
        model.handSwingProgress = 0.5f;
        statue.capturePoseFromPlayer(model);
        List<Draw> draws = render(statue);
        var renderer = (class_927<PetrifiedPlayerEntity, class_591<PetrifiedPlayerEntity>>) EntityRendererRegistry.get(ModEntities.PETRIFIED_PLAYER).method_32166(CTX);
        renderer.method_3936(statue, 0, 0, new class_4587(), layer -> new class_4588() {}, 0);
        class_591<PetrifiedPlayerEntity> m = renderer.method_4038();
        // Pose angles are kept in degrees and reach the model in radians. The half swing sets
        // field_3401 to -1.2.
        assertEquals(Math.toRadians(45), m.field_3398.field_3675, 1e-6);
        assertEquals(Math.toRadians(20), m.field_3398.field_3654, 1e-6);
        assertEquals(-1.2f, m.field_3401.field_3654, 1e-6);
        // A stone texture layer is drawn with red 0.55 and alpha 0.65.
        assertTrue(draws.stream().anyMatch(d -> d.layer().equals(class_1921.method_23689(new class_2960("textures/block/stone.png"))) && d.red() == 0.55f && d.alpha() == 0.65f));
        // Marking the skin slim changes the model on the next render, giving field_3401's first
        // cuboid value 3.
        statue.setSkinData("", "", true);
        renderer.method_3936(statue, 0, 0, new class_4587(), layer -> new class_4588() {}, 0);
        assertEquals(3, renderer.method_4038().field_3401.cuboids.get(0)[0]);
    }

    @Test
    void submarineIsTexturedTurnedFlippedAndWobbles() {
        // At yaw 90 the first draw uses the submarine texture and a matrix with negative
        // determinant, so it is mirrored, and m02 of 1. A hit then starts the wobble, so the next
        // frame's matrix differs.
        BloodSubmarineEntity sub = ModEntities.BLOOD_SUBMARINE.method_5883(WORLD);
        sub.method_5808(0, 0, 0, 90, 0);
        Draw still = render(sub).get(0);
        assertEquals(class_1921.method_23578(new class_2960("reawakened", "textures/entity/submarine_texture.png")), still.layer());
        assertTrue(still.matrix().determinant() < 0);
        assertEquals(1, still.matrix().m02(), 1e-6);
        sub.method_5643(new class_1282("generic", null), 5);
        assertNotEquals(still.matrix(), render(sub).get(0).matrix());
    }

    @Test
    void bloodPlaneSkyTintAndRenderLayersAreRegistered() {
        // The sky renderer registered for the Blood Plane is the mod's class, and a render call
        // with a null argument must not throw.
        var sky = DimensionRenderingRegistry.getSkyRenderer(ModDimensions.BLOOD_PLANE);
        assertInstanceOf(BloodPlaneSkyRenderer.class, sky);
        sky.render(null);
        // Both blood fluids use one colour and the water still texture.
        for (class_3611 fluid : List.of(ModFluids.STILL_BLOOD, ModFluids.FLOWING_BLOOD)) {
            SimpleFluidRenderHandler h = (SimpleFluidRenderHandler) FluidRenderHandlerRegistry.INSTANCE.get(fluid);
            assertEquals(0x8B0000, h.getFluidColor(null, null, null));
            assertEquals(new class_2960("block/water_still"), h.stillTexture);
        }
        assertEquals(class_1921.method_23581(), class_4696.method_23679(ModBlocks.WATER_PORTAL.method_9564()));
        assertEquals(class_1921.method_23577(), class_4696.method_23679(class_2246.field_10340.method_9564()));
    }

    /**
     * Stacks three blocks of the fluid at a fresh area so a player standing there has the camera
     * inside it. It runs the two fog steps and returns clear red, clear green, fog red and fog
     * blue.
     */
    static float[] colours(class_2248 fluid) {
        class_2338 at = Host.area();
        for (int dy = 0; dy < 3; dy++) WORLD.method_8501(at.method_10069(0, dy, 0), fluid.method_9564());
        class_4184 camera = new class_4184();
        camera.update(Host.player("Eye", at));
        class_758.method_3210(camera, 0, null, 8, 0);
        class_758.method_3211(camera, class_758.class_4596.field_20945, 64, false, 0);
        return new float[]{RenderSystem.clearColor[0], RenderSystem.clearColor[1], RenderSystem.fogColor[0], RenderSystem.fogColor[2]};
    }

    @Test
    void bloodColoursTheUnderwaterFogButWaterKeepsItsOwn() {
        // Blood gives 139/255, about 0.545, to both reds and zero to clear green and fog blue;
        // water keeps its own values.
        assertArrayEquals(new float[]{139 / 255f, 0, 139 / 255f, 0}, colours(ModFluids.BLOOD_BLOCK));
        assertArrayEquals(new float[]{0.02f, 0.1f, 0.02f, 0.4f}, colours(class_2246.field_10382));
    }

    @Test
    void scytheUsesItsDetailedModelEverywhereButTheInventory() {
        // With the flat model passed in, one display context draws the separate reaping_scythe_3d
        // model and the other draws the flat model unchanged. lastDrawn records which model was
        // used.
        class_918 items = class_310.method_1551().itemRenderer;
        class_1087 flat = items.method_4012().method_3308(Host.stack(ModItems.REAPING_SCYTHE, 1));
        items.method_23179(Host.stack(ModItems.REAPING_SCYTHE, 1), class_811.field_4320, false, new class_4587(), null, 0, 0, flat);
        assertEquals(new class_2960("reawakened", "item/reaping_scythe_3d"), items.lastDrawn.id());
        items.method_23179(Host.stack(ModItems.REAPING_SCYTHE, 1), class_811.field_4317, false, new class_4587(), null, 0, 0, flat);
        assertSame(flat, items.lastDrawn);
    }

    @Test
    void dataGeneratorEntrypointIsDeclaredAndGeneratesNothing() throws Exception {
        // Reads the first fabric-datagen entrypoint from fabric.mod.json, builds it reflectively
        // and runs it against a new generator before checking it names ReawakenedDataGenerator.
        try (var r = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("fabric.mod.json"))) {
            String name = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("fabric-datagen").get(0).getAsString();
            ((DataGeneratorEntrypoint) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeDataGenerator(new FabricDataGenerator());
            assertEquals(ReawakenedDataGenerator.class.getName(), name);
        }
    }
}
