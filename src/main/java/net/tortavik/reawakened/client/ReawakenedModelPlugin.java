/*
 * Tells the model loader to load the 3D scythe model, which then becomes available by the
 * SCYTHE_3D_MODEL identifier.
 */
package net.tortavik.reawakened.client;

import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.minecraft.class_2960;

public class ReawakenedModelPlugin implements ModelLoadingPlugin {

    public static final class_2960 SCYTHE_3D_MODEL =
            new class_2960("reawakened", "item/reaping_scythe_3d");

    @Override
    public void onInitializeModelLoader(Context ctx) {
        ctx.addModels(SCYTHE_3D_MODEL);
    }
}
