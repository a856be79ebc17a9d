// Stand-in for Fabric API's EventFactory.
package net.fabricmc.fabric.api.event;

import java.util.function.Function;

public final class EventFactory {
    public static <T> Event<T> createArrayBacked(Class<T> type, Function<T[], T> combiner) { return new Event<>(type, combiner); }
}
