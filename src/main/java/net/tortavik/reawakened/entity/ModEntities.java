/*
 * Registers three entity types in the game's entity-type registry under the "reawakened"
 * namespace. Registration happens in the static field initializers, which run when the class is
 * first used. register() only logs, but calling it forces that initialization, so it must run
 * during mod setup before any of these types is referenced.
 */
package net.tortavik.reawakened.entity;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_7923;
import net.tortavik.reawakened.Reawakened;

public class ModEntities {

    /**
     * Miscellaneous spawn group with a player-sized hitbox of 0.6 wide by 1.95 tall, so the statue
     * occupies the space the victim did.
     */
    public static final class_1299<PetrifiedPlayerEntity> PETRIFIED_PLAYER = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("reawakened", "petrified_player"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, PetrifiedPlayerEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.95f))
                    .build()
    );

    /**
     * Same player-sized hitbox as the statue, but registered in the monster spawn group.
     */
    public static final class_1299<SoulCloneEntity> SOUL_CLONE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("reawakened", "soul_clone"),
            FabricEntityTypeBuilder.create(class_1311.field_6302, SoulCloneEntity::new)
                    .dimensions(class_4048.method_18385(0.6f, 1.95f))
                    .build()
    );

    /**
     * Hitbox is 3.0625 wide by 2 tall. The entity is tracked to clients up to 128 blocks away,
     * sends updates every tick and does not take fire damage.
     */
    public static final class_1299<BloodSubmarineEntity> BLOOD_SUBMARINE = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("reawakened", "blood_submarine"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, BloodSubmarineEntity::new)
                    .dimensions(class_4048.method_18385(3.0625f, 2.0f))
                    .trackRangeBlocks(128)
                    .trackedUpdateRate(1)
                    .fireImmune()
                    .build()
    );

    /**
     * The body is only a log line. Its real effect is triggering the static registrations above.
     */
    public static void register() {
        Reawakened.LOGGER.info("Registering entities for reawakened");
    }
}
