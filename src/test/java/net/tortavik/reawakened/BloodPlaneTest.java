/*
 * Runs the Blood Plane feature against the shared test server: tearing a rift with the Wraith's
 * Fang, the rift's timed fade and teleport, the chunk generator, the blood fluids, drag on
 * swimmers and the submarine. Each test builds its own scene on a fresh Host area. WORLD and BLOOD
 * are read once from the same server that every test ticks. onTheSea and useFang stage a player
 * above sea water holding the fang and run a server-side use of the main hand. swim measures one
 * movement step of a newly made zombie.
 */
package net.tortavik.reawakened;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.List;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.tortavik.reawakened.block.ModBlocks;
import net.tortavik.reawakened.dimension.BloodPlaneChunkGenerator;
import net.tortavik.reawakened.dimension.BloodPlaneTeleporter;
import net.tortavik.reawakened.dimension.ModDimensions;
import net.tortavik.reawakened.entity.BloodSubmarineEntity;
import net.tortavik.reawakened.entity.ModEntities;
import net.tortavik.reawakened.fluid.ModFluids;
import net.tortavik.reawakened.item.ModItems;
import org.junit.jupiter.api.Test;

class BloodPlaneTest {
    static final class_3218 WORLD = Host.overworld();
    /**
     * Looked up through the registered key on the shared server; the missing-dimension test builds
     * its own bare server instead.
     */
    static final class_3218 BLOOD = Host.SERVER.method_3847(ModDimensions.BLOOD_PLANE);

    /** A player standing on the overworld's sea (water up to y 63), looking at it from above. */
    static class_3222 onTheSea(String name, float pitch) {
        // Host.area() lies at y 100, so the -36 offset puts the player at y 64, just above the
        // sea. The +20 z offset steps past the 9 by 9 stone floor that area() lays.
        class_3222 p = Host.player(name, Host.area().method_10069(0, -36, 20));
        // Pins y at 64 and sets the angles 30 and pitch, which the teleport test later expects to
        // survive the trip; pitch 90 looks straight down at the water.
        p.method_5808(p.method_23317(), 64, p.method_23321(), 30, pitch);
        p.method_5673(class_1304.field_6173, Host.stack(ModItems.WRAITHS_FANG, 1));
        return p;
    }

    /**
     * Runs the item use the way the server's interaction handler would, with whatever stack is in
     * hand, and returns its result.
     */
    static class_1269 useFang(class_3222 p) { return p.field_13974.method_14256(p, WORLD, p.method_6047(), class_1268.field_5808); }

    @Test
    void wraithsFangTearsARiftInWaterItLooksAt() {
        class_3222 p = onTheSea("Rifter", 90);
        // The block directly below the player's own block: the sea surface at y 63 for a player at
        // y 64.
        class_2338 water = p.method_24515().method_10069(0, -1, 0);
        assertEquals(class_1269.field_5812, useFang(p));
        assertSame(ModBlocks.WATER_PORTAL, WORLD.method_8320(water).method_26204());
        assertEquals("§5A rift tears open in the water...", Host.last(p.actionBar));
        assertTrue(WORLD.sounds.contains("minecraft:block.bubble_column.upwards_inside@" + water));
        // A player looking up at pitch -90 faces no water, so the fang returns a different result.
        class_3222 sky = onTheSea("SkyGazer", -90);
        assertEquals(class_1269.field_5811, useFang(sky));
        // On a client world the fang reports the same result, but the water block there stays
        // untouched.
        class_638 client = new class_638(ModDimensions.BLOOD_PLANE);
        client.method_8501(water, class_2246.field_10382.method_9564());
        assertEquals(class_1269.field_5812, ModItems.WRAITHS_FANG.method_7836(client, p, class_1268.field_5808).method_5467());
        assertSame(class_2246.field_10382, client.method_8320(water).method_26204());
        // This block only reports water as its fluid, as a waterlogged block does, and is not the
        // water block itself; the fang refuses it and leaves it in place.
        class_2248 waterlogged = new class_2248(FabricBlockSettings.create()) { public class_3610 method_9545(class_2680 s) { return class_3612.field_15910.method_15785(); } };
        WORLD.method_8501(water, waterlogged.method_9564());
        assertEquals(class_1269.field_5811, useFang(p));
        assertSame(waterlogged, WORLD.method_8320(water).method_26204());
    }

    @Test
    void riftFadesAfterItsLifetimeAndCarriesAPlayerIntoTheBloodPlane() {
        class_3222 p = onTheSea("Diver", 90);
        class_2338 rift = p.method_24515().method_10069(0, -1, 0);
        useFang(p);
        // The rift lasts 300 ticks: still present after 299, gone on the 300th.
        Host.tick(299);
        assertSame(ModBlocks.WATER_PORTAL, WORLD.method_8320(rift).method_26204());
        Host.tick(1);
        assertTrue(WORLD.method_8320(rift).method_26215());

        // A fresh rift needs plain water again, since the faded rift left the position empty.
        WORLD.method_8501(rift, class_2246.field_10382.method_9564());
        useFang(p);
        // Moving the player down to the rift's y puts them inside it. One tick later the rift is
        // consumed and the player is in BLOOD.
        p.method_5814(p.method_23317(), rift.method_10264(), p.method_23321());
        Host.tick(1);
        assertTrue(WORLD.method_8320(rift).method_26215());
        assertEquals("§4The blood calls you in...", Host.last(p.actionBar));
        assertSame(BLOOD, p.method_37908());
        // Arrival is the centre of the rift column, x + 0.5 and z + 0.5, at y 104. The angles set
        // in onTheSea (30 and 90) carry over unchanged.
        assertEquals(new class_243(rift.method_10263() + 0.5, 104, rift.method_10260() + 0.5), p.method_19538());
        assertEquals(30, p.method_36454());
        assertEquals(90, p.method_36455());

        // Returning lands at y 64 both over the refilled rift column and far away at x 100000.5.
        WORLD.method_8501(rift, class_2246.field_10382.method_9564());
        BloodPlaneTeleporter.returnToOverworld(p);
        assertSame(WORLD, p.method_37908());
        assertEquals(64, p.method_23318());
        p.method_5814(100_000.5, 104, 0.5);
        BloodPlaneTeleporter.returnToOverworld(p);
        assertEquals(64, p.method_23318());
    }

    @Test
    void withoutTheBloodPlaneTheRiftSaysSo() {
        // A server built with no dimensions has no Blood Plane, so sendToBloodPlane reports the
        // chat error and leaves the player in that server's own overworld.
        MinecraftServer bare = new MinecraftServer(List.of());
        class_3222 p = bare.join(new com.mojang.authlib.GameProfile(java.util.UUID.randomUUID(), "Stranded"), 0);
        BloodPlaneTeleporter.sendToBloodPlane(p);
        assertTrue(Host.last(p.chat).startsWith("§cBlood Plane dimension not found"));
        assertSame(bare.method_30002(), p.method_37908());
    }

    @Test
    void bloodPlaneChunksAreBedrockStoneAndBloodUpToItsSeaLevel() throws Exception {
        // Chunk 40,40 covers block x and z 640 to 655 (40 × 16 = 640), which is why every position
        // below adds 640.
        class_2818 chunk = BLOOD.method_8497(40, 40);
        int raised = 0;
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) {
            // The bottom layer at y -64 must be this one block type in every column.
            class_2338 floor = new class_2338(640 + x, -64, 640 + z);
            assertSame(class_2246.field_9987, chunk.method_8320(floor).method_26204());
            // Everything from y -63 through 99 must be stone, that bottom block or blood. The
            // message names the offending position and block.
            for (int y = -63; y <= 99; y++) {
                class_2248 b = chunk.method_8320(new class_2338(640 + x, y, 640 + z)).method_26204();
                assertTrue(b == class_2246.field_10340 || b == class_2246.field_9987 || b == ModFluids.BLOOD_BLOCK, x + "," + y + "," + z + ": " + b);
            }
            // y 100, one above the sea level of 99, must be empty in every column.
            assertTrue(chunk.method_8320(new class_2338(640 + x, 100, 640 + z)).method_26215());
            // Counts columns whose stone reaches y 84; at least one must.
            if (chunk.method_8320(new class_2338(640 + x, 84, 640 + z)).method_27852(class_2246.field_10340)) raised++;
        }
        assertTrue(raised > 0);
        class_2794 generator;
        // The generator is decoded from the dimension JSON on the classpath, so the data file and
        // the codec are checked together.
        try (var r = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("data/reawakened/dimension/blood_plane.json"))) {
            generator = BloodPlaneChunkGenerator.CODEC.decode(JsonParser.parseReader(r).getAsJsonObject().get("generator"));
        }
        assertEquals(99, generator.method_16398());
        // For each of oak log, oak leaves and bamboo placed at y 120, one call of the decoded
        // generator over this chunk must leave the position empty again. The id serves as the
        // failure message.
        class_2338 top = new class_2338(640, 120, 640);
        for (String id : List.of("oak_log", "oak_leaves", "bamboo")) {
            BLOOD.method_8501(top, class_7923.field_41175.method_10223(new class_2960(id)).method_9564());
            generator.method_12102(BLOOD, chunk, BLOOD.method_27056());
            assertTrue(BLOOD.method_8320(top).method_26215(), id);
        }
    }

    @Test
    void bloodFluidsBehaveAsTheGameAsksThem() {
        // Flowing blood is built at level 3 so the derived values can be traced: its block state's
        // level 5 is 8 minus 3, and 5 is also what method_15741 returns, where still blood gives 8
        // and 0.
        class_3610 still = ModFluids.STILL_BLOOD.method_15785();
        class_3610 flowing = ModFluids.FLOWING_BLOOD.method_15785().method_11657(class_2741.field_12490, 3);
        assertEquals(8, still.method_15761());
        assertTrue(still.method_15771());
        assertEquals(3, flowing.method_15761());
        assertFalse(flowing.method_15771());
        assertEquals(0, ModFluids.STILL_BLOOD.method_15741(still));
        assertEquals(5, ModFluids.FLOWING_BLOOD.method_15741(flowing));
        assertEquals(ModFluids.BLOOD_BLOCK.method_9564().method_11657(class_2404.field_11278, 5), flowing.method_15759());
        assertEquals(4, ModFluids.STILL_BLOOD.method_15733(WORLD));
        assertEquals(1, ModFluids.STILL_BLOOD.method_15739(WORLD));
        // Still and flowing blood count as the same fluid but not as water. Block, fluid and
        // bucket map back to one another in a closed loop.
        assertSame(class_2398.field_11232, ModFluids.STILL_BLOOD.method_15787());
        assertTrue(ModFluids.STILL_BLOOD.method_15780(ModFluids.FLOWING_BLOOD));
        assertFalse(ModFluids.STILL_BLOOD.method_15780(class_3612.field_15910));
        assertSame(ModFluids.STILL_BLOOD, ModFluids.BLOOD_BLOCK.method_9564().method_26227().method_15772());
        assertSame(ModFluids.BLOOD_BUCKET, ModFluids.STILL_BLOOD.method_15774());
        assertSame(ModFluids.STILL_BLOOD, ((class_1755) ModFluids.BLOOD_BUCKET).getFluid());
        assertSame(class_1802.field_8550, ModFluids.BLOOD_BUCKET.method_7858());
    }

    /**
     * Makes a zombie at a fresh area and, unless fluid is null (air), fills a strip 3 long and 2
     * high along x from its feet. It gives the zombie velocity 1 along x and a forward input along
     * z, runs one movement step and returns the resulting velocity.
     */
    static class_243 swim(class_2248 fluid) {
        class_2338 at = Host.area();
        class_1642 z = (class_1642) class_7923.field_41177.method_10223(new class_2960("zombie")).method_5883(WORLD);
        z.method_5814(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5);
        if (fluid != null) for (int dx = 0; dx < 3; dx++) for (int dy = 0; dy < 2; dy++) WORLD.method_8501(at.method_10069(dx, dy, 0), fluid.method_9564());
        z.method_18800(1, 0, 0);
        z.method_6091(new class_243(0, 0, 1));
        return z.method_18798();
    }

    @Test
    void bloodSlowsSwimmersButWaterAndAirDoNot() {
        // Blood scales both parts of the motion by 0.3. x goes from 1 to 0.3, and the 0.1 that
        // water and air add along z becomes 0.03.
        class_243 blood = swim(ModFluids.BLOOD_BLOCK), water = swim(class_2246.field_10382), air = swim(null);
        assertEquals(0.3, blood.field_1352, 1e-9);
        assertEquals(0.03, blood.field_1350, 1e-9);
        assertEquals(new class_243(1, 0, 0.1), water);
        assertEquals(water, air);
    }

    @Test
    void submarineCarriesFourAndFollowsItsPilot() {
        class_2338 at = Host.area();
        BloodSubmarineEntity sub = ModEntities.BLOOD_SUBMARINE.method_5883(WORLD);
        sub.method_5814(at.method_10263() + 0.5, at.method_10264() + 5, at.method_10260() + 0.5);
        WORLD.method_30771(sub);
        assertTrue(sub.method_5740());
        assertTrue(sub.method_5753());
        // Five players try to board and each interaction returns the same result, but only the
        // first four become passengers; the fifth has no vehicle.
        class_3222[] riders = new class_3222[5];
        for (int i = 0; i < 5; i++) {
            riders[i] = Host.player("Crew" + i, at);
            assertEquals(class_1269.field_21466, sub.method_5688(riders[i], class_1268.field_5808));
        }
        assertEquals(4, sub.method_5685().size());
        assertNull(riders[4].method_5854());
        // The first rider is the pilot. With yaw 0 and forward input 1 it pushes the sub along z.
        class_3222 pilot = riders[0];
        pilot.method_5808(pilot.method_23317(), pilot.method_23318(), pilot.method_23321(), 0, 0);
        pilot.field_6250 = 1;
        double z0 = sub.method_23321();
        Host.tick(1);
        // After one tick the z velocity is 0.108, and the position has moved by exactly that
        // velocity.
        assertEquals(0.108, sub.method_18798().field_1350, 1e-6);
        assertEquals(z0 + sub.method_18798().field_1350, sub.method_23321(), 1e-9);
        // The second rider sits 0.1875 further along z than the sub. The third holds an effect
        // lasting 40 ticks.
        assertEquals(sub.method_23321() + 0.1875, riders[1].method_23321(), 1e-6);
        assertEquals(40, riders[2].method_6112(class_1294.field_5923).method_5584());
        // After 60 more ticks of holding forward, the z velocity has climbed to 0.8.
        Host.tick(60);
        assertEquals(0.8, sub.method_18798().field_1350, 1e-6);
        // Turning the pilot to yaw 90 turns the sub to 90 on the next tick. Jumping gives a rise
        // of 0.2; looking down at pitch 90 without jumping gives a sink of 0.2.
        pilot.method_5808(pilot.method_23317(), pilot.method_23318(), pilot.method_23321(), 90, 0);
        pilot.method_6100(true);
        Host.tick(1);
        assertEquals(90, sub.method_36454());
        assertEquals(0.2, sub.method_18798().field_1351, 1e-6);
        pilot.method_6100(false);
        pilot.method_5808(pilot.method_23317(), pilot.method_23318(), pilot.method_23321(), 90, 90);
        Host.tick(1);
        assertEquals(-0.2, sub.method_18798().field_1351, 1e-6);
        // With every rider off, the x velocity decays by a factor of 0.9 per tick.
        for (class_3222 r : riders) r.method_5848();
        double speed = sub.method_18798().field_1352;
        Host.tick(1);
        assertEquals(speed * 0.9, sub.method_18798().field_1352, 1e-6);

        // A hit of 4 from the lava source with no attacker does not break the sub. It starts a
        // wobble of 10 ticks at strength 4 that counts down one per tick, 7 after 3 ticks. A hit
        // with the pilot as attacker removes it.
        assertFalse(sub.method_5643(new class_1282("lava", null), 4));
        assertEquals(10, sub.getDamageWobbleTicks());
        assertEquals(4f, sub.getDamageWobbleStrength());
        assertFalse(sub.method_31481());
        Host.tick(3);
        assertEquals(7, sub.getDamageWobbleTicks());
        assertTrue(sub.method_5643(new class_1282("player", pilot), 2));
        assertTrue(sub.method_31481());
    }
}
