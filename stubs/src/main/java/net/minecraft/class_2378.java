// Stand-in for Minecraft's net.minecraft.registry.Registry (Registry): ids to values and back, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // Only a repeated id throws; Minecraft's registry also refuses a value registered twice.
        if (registry.byId.containsKey(key.value)) throw new IllegalStateException("Duplicate registration " + key.value);
        registry.byId.put(key.value, entry);
        registry.ids.put(entry, key.value);
        return entry;
    }

    public class_2960 method_10221(T value) { return ids.get(value); }

    public T get(class_2960 id) { return byId.get(id); }

    public Map<class_2960, T> entries() { return byId; }
}
