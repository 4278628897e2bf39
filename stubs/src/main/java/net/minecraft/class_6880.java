// Stand-in for Minecraft's net.minecraft.registry.entry.RegistryEntry (RegistryEntry): a named registry value.
package net.minecraft;

public record class_6880<T>(class_2960 id, T value) {
    public static <T> class_6880<T> of(String path, T value) {
        return new class_6880<>(class_2960.method_60655("minecraft", path), value);
    }
}
