// Stand-in for Minecraft's net.minecraft.storage.ReadView (ReadView): where an entity reads its saved data back.
package net.minecraft;

public interface class_11368 {
    long method_71425(String key, long fallback);
    float getFloat(String key, float fallback);
    boolean getBoolean(String key, boolean fallback);
}
