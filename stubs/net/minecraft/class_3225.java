// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected final class_3222 field_14008;
    private class_1934 gameMode = class_1934.field_9215;
    public class_3225(class_3222 player) { this.field_14008 = player; }
    public class_1934 method_14257() { return gameMode; }
    protected boolean method_30118(class_1934 mode) { if (mode == gameMode) return false; gameMode = mode; return true; }
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) { return stack.method_7909().method_7836(world, player, hand).method_5467(); }
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        if (gameMode == class_1934.field_9219) return class_1269.field_5811;
        // When the block passes, the held item is not then used on the block, unlike Minecraft.
        return world.method_8320(hit.method_17777()).method_26174(world, player, hand, hit);
    }
}
