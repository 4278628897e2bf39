// Stand-in for Minecraft's net.minecraft.registry.RegistryKey (RegistryKey): a registry's id plus a value's id, one instance per pair.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5321<T> {
    private static final Map<List<class_2960>, class_5321<?>> INTERNED = new ConcurrentHashMap<>();

    public final class_2960 value;

    private class_5321(class_2960 value) { this.value = value; }

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return of(registry.value, value);
    }

    @SuppressWarnings("unchecked")
    private static <T> class_5321<T> of(class_2960 registry, class_2960 value) {
        return (class_5321<T>) INTERNED.computeIfAbsent(List.of(registry, value), k -> new class_5321<>(value));
    }

    /** The key naming a registry itself. */
    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
        return of(class_2960.method_60655("minecraft", "root"), id);
    }
}
