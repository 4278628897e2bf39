// Stand-in for Fabric API's net.fabricmc.fabric.api.event.Event: callbacks in registration order, called through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> handlers = new ArrayList<>();
    private final T invoker;

    /** The invoker is made from the (live) list of handlers. */
    public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(handlers); }

    public void register(T handler) { handlers.add(handler); }

    public T invoker() { return invoker; }
}
