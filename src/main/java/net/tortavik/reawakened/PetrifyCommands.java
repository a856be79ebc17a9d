/*
 * Registers a "petrify" command through Fabric's command registration event. Its "duration
 * seconds" branch stores a new duration in PetrifiedGhostManager, and the bare command reports the
 * stored one. Both paths send text feedback and return the seconds value as the command's result.
 * Nothing is added until register() is called to install the callback.
 */
package net.tortavik.reawakened;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class PetrifyCommands {

    public static void register() {
        // The command tree is built inside the callback with the dispatcher it receives, not at
        // the time register() runs.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(
                class_2170.method_9247("petrify")
                    .requires(source -> source.method_9259(2)) // Command op level to use
                    .then(
                        class_2170.method_9247("duration")
                            .then(
                                // Integer argument named "seconds"
                                class_2170.method_9244("seconds", IntegerArgumentType.integer(1, 3600))
                                    .executes(ctx -> {
                                        // Brigadier has already rejected values outside 1..3600,
                                        // so 90 arrives here as 90, while 0 or 5000 never reach
                                        // this line.
                                        int seconds = IntegerArgumentType.getInteger(ctx, "seconds");
                                        PetrifiedGhostManager.setPetrifyDurationSeconds(seconds);
                                        
                                        // Wrap in a lambda since the feedback method takes a Supplier of text
                                        ctx.getSource().method_9226(
                                            () -> class_2561.method_43470("§aPetrification duration set to §f" + seconds + "§a seconds."), 
                                            true
                                        );
                                        // Returning the seconds makes the command's numeric result
                                        // the new duration, for example 90 for "petrify duration
                                        // 90".
                                        return seconds;
                                    })
                            )
                    )
                    .executes(ctx -> {
                            // Attached to the root literal, this runs when "petrify" has no
                            // subcommand and only reads the duration.
                            int seconds = PetrifiedGhostManager.getPetrifyDurationSeconds();
                            ctx.getSource().method_9226(
                                () -> class_2561.method_43470("§7Current petrification duration: §f" + seconds + "§7 seconds."), 
                                false
                            );
                            return seconds;
                    })
            );
        });
    }
}
