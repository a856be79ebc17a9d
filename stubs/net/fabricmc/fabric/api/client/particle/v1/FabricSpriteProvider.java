// Stand-in for Fabric API's FabricSpriteProvider: the sprites listed in the particle's JSON, picked by age.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.List;
import net.minecraft.class_1058;
import net.minecraft.class_4002;

public interface FabricSpriteProvider extends class_4002 {
    List<class_1058> getSprites();
    /**
     * A maxAge of 0 counts as 1 in this stub, where Minecraft divides by it as given.
     */
    default class_1058 method_18139(int age, int maxAge) { List<class_1058> s = getSprites(); return s.get(age * (s.size() - 1) / Math.max(1, maxAge)); }
}
