// Stand-in for Fabric API's ModelLoadingPlugin.
package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_2960;

public interface ModelLoadingPlugin {
    void onInitializeModelLoader(Context context);

    interface Context {
        void addModels(class_2960... ids);
    }
}
