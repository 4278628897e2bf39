// Stand-in for Minecraft's net.minecraft.storage.WriteView (WriteView): where an entity writes its saved data.
package net.minecraft;

public interface class_11372 {
    void method_71466(String key, long value);
    void putFloat(String key, float value);
    void putBoolean(String key, boolean value);
}
