// Stand-in for Minecraft's net.minecraft.state.StateManager (StateManager): the properties a block declares and its first state.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class class_2689<O, S> {
    private final S defaultState;

    private class_2689(S defaultState) { this.defaultState = defaultState; }

    public S method_11664() { return defaultState; }

    public static final class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... props) {
            properties.addAll(List.of(props));
            return this;
        }

        /** The default state takes each property's first allowed value. */
        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            // Only the default state is built; Minecraft's manager builds every combination of
            // values up front.
            Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (class_2769<?> p : properties) values.put(p, p.values.get(0));
            return new class_2689<>(factory.apply(owner, values));
        }
    }
}
