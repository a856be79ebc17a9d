/*
 * Wraps another generator, the delegate, and reshapes its terrain into a sea of blood up to Y 99.
 * After the delegate's first stage it lays a bedrock floor, fills low seafloor with stone up to Y
 * 84, and floods. After the next delegate stage it carves large ellipsoid caverns and floods
 * again. After the decoration stage it removes certain blocks and floods once more, so fluid left
 * by any stage ends as blood. Population is skipped, and height queries go to the delegate, except
 * sea level, which reports 99.
 */
package net.tortavik.reawakened.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2902;
import net.minecraft.class_3233;
import net.minecraft.class_3481;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3754;
import net.minecraft.class_4543;
import net.minecraft.class_4966;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5539;
import net.minecraft.class_5819;
import net.minecraft.class_6748;
import net.minecraft.class_7138;
import net.tortavik.reawakened.fluid.ModFluids;

public class BloodPlaneChunkGenerator extends class_2794 {

    /** Blood surface Y. */
    public static final int BLOOD_SEA_LEVEL = 99;

    /**
     * A column is filled with stone up to 84 only when its highest solid block found at or below
     * 94 lies under 94.
     */
    private static final int SEAFLOOR_TARGET       = 84;
    private static final int SEAFLOOR_RAISE_THRESHOLD = 94;

    /**
     * Only the delegate is serialized, under the key "noise_generator"; decoding wraps it in a new
     * instance, since the wrapper keeps no other state.
     */
    public static final Codec<BloodPlaneChunkGenerator> CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    class_3754.field_24773
                            .fieldOf("noise_generator")
                            .forGetter(g -> g.delegate)
            ).apply(instance, BloodPlaneChunkGenerator::new));

    private final class_3754 delegate;

    /**
     * These states are cached once at class load, so ModFluids.BLOOD_BLOCK must exist before this
     * class first initializes.
     */
    private static final class_2680 BLOOD    = ModFluids.BLOOD_BLOCK.method_9564();
    private static final class_2680 STONE    = class_2246.field_10340.method_9564();
    private static final class_2680 AIR      = class_2246.field_10124.method_9564();


    public BloodPlaneChunkGenerator(class_3754 delegate) {
        // The superclass receives the delegate's method_12098 result, so both share that one
        // object.
        super(delegate.method_12098());
        this.delegate = delegate;
    }

    protected Codec<? extends class_2794> method_28506() {
        return CODEC;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Pipeline overrides
    // ─────────────────────────────────────────────────────────────────────────

    public CompletableFuture<class_2791> method_12088(
            Executor executor, class_6748 blender,
            class_7138 noiseConfig, class_5138 structureAccessor,
            class_2791 chunk) {

        // The steps run in order on the delegate's chunk. Bedrock goes first so the seafloor scan
        // sees it as solid, and flooding comes last so air still left at or below 99 becomes
        // blood.
        return delegate.method_12088(executor, blender, noiseConfig, structureAccessor, chunk)
                .thenApply(c -> {
                    placeBedrock(c);
                    raiseSeafloor(c);
                    floodWithBlood(c);
                    return c;
                });
    }

    public void method_12110(class_3233 region, class_5138 accessor,
                            class_7138 noiseConfig, class_2791 chunk) {
        delegate.method_12110(region, accessor, noiseConfig, chunk);
        // The carving runs after the delegate's step and is flooded straight away, so carved air
        // at or below 99 becomes blood in this same call.
        carveGiantCaves(chunk);
        floodWithBlood(chunk);
    }

    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig,
                            class_4543 biomeAccess, class_5138 accessor,
                            class_2791 chunk, class_2893.class_2894 step) {
        // Passthrough — vanilla carving runs normally.
        delegate.method_12108(region, seed, noiseConfig, biomeAccess, accessor, chunk, step);
    }

    public void method_12102(class_5281 world, class_2791 chunk, class_5138 accessor) {
        delegate.method_12102(world, chunk, accessor);
        // stripTrees reads and writes through the region with absolute coordinates, unlike the
        // other passes, which use chunk-local positions.
        stripTrees(world, chunk);
        floodWithBlood(chunk);
    }

    /**
     * Left empty, so no population step runs for this generator.
     */
    public void method_12107(class_3233 region) {
        // Nothing — no mobs are populated during generation
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Bedrock — solid bottom layer plus a random layer band above it
    // Layer 0: solid, Layers 1-4: placed with chance 1/(depth+1).
    // ─────────────────────────────────────────────────────────────────────────

    private static void placeBedrock(class_2791 chunk) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        int minY = chunk.method_31607();

        // The seed mixes only the chunk's X and Z with two constants, so a chunk gets the same
        // bedrock pattern on every run, whatever the world seed.
        class_5819 rng = class_5819.method_43049(
                (long) chunk.method_12004().field_9181 * 341873128712L ^
                        (long) chunk.method_12004().field_9180 * 132897987541L
        );

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Floor — layer 0 always solid
                pos.method_10103(x, minY, z);
                chunk.method_12010(pos, class_2246.field_9987.method_9564(), false);

                // Layers 1-4 — random honeycomb, weighted toward solid near floor
                for (int y = minY + 1; y <= minY + 4; y++) {
                    int depth = y - minY;                              // 1 → 4
                    // For example, y = minY + 3 gives depth 3 and a bound of 4, so bedrock is
                    // placed only when the draw is 0.
                    int rand  = rng.method_43048(depth + 1);          // 0-1, 0-2, 0-3, 0-4
                    if (rand == 0) {
                        pos.method_10103(x, y, z);
                        chunk.method_12010(pos, class_2246.field_9987.method_9564(), false);
                    }
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Seafloor raising
    // ─────────────────────────────────────────────────────────────────────────

    private static void raiseSeafloor(class_2791 chunk) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        int minY = chunk.method_31607();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // If no block qualifies, topSolid stays at minY and the stone fill starts at minY
                // + 1.
                int topSolid = minY;

                for (int y = SEAFLOOR_RAISE_THRESHOLD; y >= minY; y--) {
                    pos.method_10103(x, y, z);
                    class_2680 state = chunk.method_8320(pos);
                    // Air and any block whose fluid state is non-empty don't stop the scan, so
                    // columns under water or blood are measured from the solid ground below.
                    if (!state.method_26215() && state.method_26227().method_15769()) {
                        topSolid = y;
                        break;
                    }
                }

                // If topSolid is 70, Y 71 to 84 are checked and each air or fluid block becomes
                // stone. If topSolid is 90, the inner loop from 91 to 84 doesn't run, so columns
                // topping out between 85 and 93 stay as they are.
                if (topSolid < SEAFLOOR_RAISE_THRESHOLD) {
                    for (int y = topSolid + 1; y <= SEAFLOOR_TARGET; y++) {
                        pos.method_10103(x, y, z);
                        class_2680 state = chunk.method_8320(pos);
                        if (state.method_26215() || !state.method_26227().method_15769()) {
                            chunk.method_12010(pos, STONE, false);
                        }
                    }
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Giant caverns below the blood surface
    // ─────────────────────────────────────────────────────────────────────────

    private static void carveGiantCaves(class_2791 chunk) {
        int chunkX  = chunk.method_12004().field_9181;
        int chunkZ  = chunk.method_12004().field_9180;
        int startX  = chunk.method_12004().method_8326();
        int startZ  = chunk.method_12004().method_8328();
        int minY    = chunk.method_31607();

        final int GRID     = 80;
        final int RX       = 20;   // radius X
        final int RY       = 12;   // radius Y (squashed ellipsoid)
        final int RZ       = 20;   // radius Z
        final int CAVE_MAX_Y = BLOOD_SEA_LEVEL - 5;    // never break the blood surface
        final int CAVE_MIN_Y = minY + 20;              // keep 20 blocks of floor

        // 20 / 16 + 2 gives 3, so the cells of the 7×7 square of chunks around this one are
        // scanned. A centre lies inside its own cell and reaches at most 20 blocks, so caves from
        // farther cells can't touch this chunk.
        int reach = Math.max(RX, RZ) / 16 + 2;

        class_2338.class_2339 pos = new class_2338.class_2339();

        for (int gx = chunkX - reach; gx <= chunkX + reach; gx++) {
            for (int gz = chunkZ - reach; gz <= chunkZ + reach; gz++) {
                // The seed depends only on the cell coordinates, so every chunk that scans a cell
                // rebuilds the same caves and the pieces carved in neighbouring chunks line up.
                // Changing the order of the draws below changes every cave.
                long seed = (long) gx * 341873128712L ^ (long) gz * 132897987541L ^ 0xdeadbeefcafeL;
                class_5819 rng = class_5819.method_43049(seed);

                int caveCount = rng.method_43048(3);  // 0–2 caves per chunk cell
                for (int c = 0; c < caveCount; c++) {
                    int cx = gx * 16 + rng.method_43048(16);
                    int cz = gz * 16 + rng.method_43048(16);
                    // With minY 0, CAVE_MIN_Y is 20 and the bound is 74, so cy is 20..93.
                    // Math.max(1, …) keeps the bound positive when the range is empty; cy is then
                    // CAVE_MIN_Y, and the next check drops it if it lies above 94.
                    int cy = CAVE_MIN_Y + rng.method_43048(Math.max(1, CAVE_MAX_Y - CAVE_MIN_Y));

                    if (cy > CAVE_MAX_Y) continue;

                    // Carve the ellipsoid
                    for (int x = 0; x < 16; x++) {
                        int wx = startX + x;
                        double dx = (wx - cx) / (double) RX;
                        for (int z = 0; z < 16; z++) {
                            int wz = startZ + z;
                            double dz = (wz - cz) / (double) RZ;
                            double horizontalDist2 = dx * dx + dz * dz;
                            // Columns outside the horizontal ellipse are skipped before any Y
                            // work.
                            if (horizontalDist2 > 1.0) continue;

                            // Y is clamped to minY and CAVE_MAX_Y, so a cave whose top would pass
                            // 94 is cut flat there.
                            for (int y = Math.max(minY, cy - RY); y <= Math.min(CAVE_MAX_Y, cy + RY); y++) {
                                double dy = (y - cy) / (double) RY;
                                // A block 10 along X and 6 along Y from the centre gives 0.25 +
                                // 0.25 = 0.5, so it lies inside and is carved.
                                if (horizontalDist2 + dy * dy <= 1.0) {
                                    pos.method_10103(x, y, z);
                                    class_2680 state = chunk.method_8320(pos);
                                    // Blocks equal to class_2246.field_9987, the block
                                    // placeBedrock lays, are never carved.
                                    if (!state.method_27852(class_2246.field_9987)) {
                                        chunk.method_12010(pos, AIR, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Flooding
    // ─────────────────────────────────────────────────────────────────────────

    private static void floodWithBlood(class_2791 chunk) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        int minY = chunk.method_31607();
        // The result is used as an exclusive upper bound for Y.
        int topY = chunk.method_31600();   // absolute top of the chunk (not column top)

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {

                for (int y = minY; y < topY; y++) {
                    pos.method_10103(x, y, z);
                    class_2680 state = chunk.method_8320(pos);

                    // Y 99 itself counts as at or below sea level, so the surface layer is filled
                    // too.
                    if (y <= BLOOD_SEA_LEVEL) {
                        // At or below sea level: fill air AND water with blood.
                        // This raises effective sea level — caves underwater become blood caves,
                        // and no water block survives below the surface.
                        if (state.method_26215() || isVanillaFluid(state)) {
                            chunk.method_12010(pos, BLOOD, false);
                        }
                    } else {
                        // Above sea level: only upgrade vanilla fluids to blood.
                        // Air above the surface stays as air (sky)
                        if (isVanillaFluid(state)) {
                            chunk.method_12010(pos, BLOOD, false);
                        }
                    }
                }
            }
        }
    }

    /** True for vanilla water or lava, which gets replaced with blood. */
    private static boolean isVanillaFluid(class_2680 state) {
        // An empty fluid state returns false before the four comparisons.
        if (state.method_26227().method_15769()) return false;
        class_3610 f = state.method_26227();
        // Only these four fluid constants match; any other fluid is left untouched by the flood
        // passes.
        return f.method_39360(class_3612.field_15910) || f.method_39360(class_3612.field_15909)
                || f.method_39360(class_3612.field_15908) || f.method_39360(class_3612.field_15907);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Tree stripping
    // ─────────────────────────────────────────────────────────────────────────

    private static void stripTrees(class_5281 world, class_2791 chunk) {
        class_2338.class_2339 pos = new class_2338.class_2339();
        int startX = chunk.method_12004().method_8326();
        int startZ = chunk.method_12004().method_8328();
        int minY   = chunk.method_31607();
        int topY   = chunk.method_31600();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = minY; y < topY; y++) {
                    // The region takes world coordinates, so the chunk's start X and Z are added
                    // here.
                    pos.method_10103(startX + x, y, startZ + z);
                    class_2680 state = world.method_8320(pos);
                    if (state.method_26164(class_3481.field_15475)
                            || state.method_26164(class_3481.field_15503)
                            || state.method_27852(class_2246.field_10211)
                            || state.method_27852(class_2246.field_10108)) {
                        // Matching blocks become air; the flood pass that follows in method_12102
                        // then turns air at or below 99 in the chunk into blood.
                        world.method_8652(pos, AIR, 18);
                    }
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Delegation
    // ─────────────────────────────────────────────────────────────────────────

    public int method_16398()                                                         { return BLOOD_SEA_LEVEL; }
    /**
     * These queries go straight to the delegate, so heights and columns they report reflect its
     * terrain before any raising, carving or flooding.
     */
    public int method_33730()                                                         { return delegate.method_33730(); }
    public int method_12104()                                            { return delegate.method_12104(); }
    public int method_16397(int x, int z, class_2902.class_2903 t, class_5539 w, class_7138 n) {
        return delegate.method_16397(x, z, t, w, n);
    }
    public class_4966 method_26261(int x, int z, class_5539 w, class_7138 c) {
        return delegate.method_26261(x, z, w, c);
    }
    public void method_40450(List<String> text, class_7138 c, class_2338 pos) {
        delegate.method_40450(text, c, pos);
    }
}
