// Stand-in for Minecraft's NoiseChunkGenerator (class_3754): flat stone up to a floor height, water above it to sea level 63.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class class_3754 extends class_2794 {
    public static final Codec<class_3754> field_24773 = json -> new class_3754(new class_1966(json.getAsJsonObject().get("biome_source").toString()), json.getAsJsonObject().get("settings").getAsString());
    private static final int SEA_LEVEL = 63, FLOOR = 40;
    private final String settings;
    public class_3754(class_1966 biomeSource, String settings) { super(biomeSource); this.settings = settings; }
    protected Codec<? extends class_2794> method_28506() { return field_24773; }
    public CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk) {
        class_2338.class_2339 p = new class_2338.class_2339();
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = chunk.method_31607(); y <= SEA_LEVEL; y++)
            chunk.method_12010(p.method_10103(x, y, z), (y <= FLOOR ? class_2246.field_10340 : class_2246.field_10382).method_9564(), false);
        return CompletableFuture.completedFuture(chunk);
    }
    /**
     * Surface building, carving and entity population do nothing here; Minecraft's generator
     * applies surface rules, carvers and initial spawns.
     */
    public void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk) {}
    public void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep) {}
    public void method_12107(class_3233 region) {}
    public int method_16398() { return SEA_LEVEL; }
    public int method_33730() { return -64; }
    public int method_12104() { return 384; }
    /**
     * Gives 64 for every column and heightmap type; the real generator samples terrain per
     * heightmap.
     */
    public int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig) { return SEA_LEVEL + 1; }
    public class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig) { return new class_4966(); }
    public void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos) { text.add("Noise settings: " + settings); }
}
