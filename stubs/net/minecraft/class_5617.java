// Stand-in for Minecraft's EntityRendererFactory (class_5617).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface class_5617<T extends class_1297> {
    class_897<T> method_32166(class_5618 ctx);

    class class_5618 {
        private final class_1092 modelManager;
        public class_5618(class_1092 modelManager) { this.modelManager = modelManager; }
        public class_1092 method_48481() { return modelManager; }
        /**
         * Builds a fixed seven-part biped tree from the layer name, not from baked model data as
         * Minecraft does.
         */
        public class_630 method_32167(class_5601 layer) {
            float arm = layer.id().method_12832().endsWith("slim") ? 3 : 4, grow = layer.name().equals("outer_armor") ? 1 : layer.name().equals("inner_armor") ? 0.5f : 0;
            Map<String, class_630> parts = new LinkedHashMap<>();
            for (String n : new String[]{"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"})
                parts.put(n, new class_630(List.<float[]>of(new float[]{n.endsWith("arm") ? arm : n.endsWith("leg") ? 4 : 8, 12, 4, grow}), Map.of()));
            return new class_630(List.of(), parts);
        }
    }
}
