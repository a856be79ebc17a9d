// Stand-in for Minecraft's LootManager (class_60): builds a table when it is first asked for, letting Fabric modify it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();
    public class_52 method_367(class_2960 id) {
        return tables.computeIfAbsent(id, k -> {
            class_52.class_53 builder = new class_52.class_53();
            // The resource manager is null here, never in the game.
            LootTableEvents.MODIFY.invoker().modifyLootTable(null, this, k, builder, LootTableSource.VANILLA);
            return builder.method_338();
        });
    }
}
