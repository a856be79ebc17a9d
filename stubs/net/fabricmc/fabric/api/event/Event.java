// Stand-in for Fabric API's Event: keeps its listeners; the invoker calls each in order.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Class<T> type;
    private final Function<T[], T> combiner;
    Event(Class<T> type, Function<T[], T> combiner) { this.type = type; this.combiner = combiner; }
    public void register(T listener) { listeners.add(listener); }
    @SuppressWarnings("unchecked")
    public T invoker() { return combiner.apply(listeners.toArray((T[]) Array.newInstance(type, 0))); }
}
