// Stand-in for Minecraft's MinecraftClient (class_310): the skin provider, model manager and item renderer.
package net.minecraft;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final class_1092 modelManager = new class_1092();
    public final class_918 itemRenderer = new class_918(new class_763(modelManager));
    private final class_1071 skinProvider = new class_1071();
    public static class_310 method_1551() { return INSTANCE; }
    public class_1071 method_1582() { return skinProvider; }
    public ModelLoadingPlugin.Context modelContext() { return ids -> { for (class_2960 id : ids) modelManager.addModel(id); }; }
}
