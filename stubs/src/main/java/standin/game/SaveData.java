// Stand-in host: the data an entity writes and reads when the world is saved and loaded (Minecraft's WriteView and ReadView), kept as JSON.
package standin.game;

import com.google.gson.JsonObject;

import net.minecraft.class_11368;
import net.minecraft.class_11372;

public final class SaveData implements class_11372, class_11368 {
    public final JsonObject json;

    public SaveData(JsonObject json) { this.json = json; }

    @Override public void method_71466(String key, long value) { json.addProperty(key, value); }
    @Override public void putFloat(String key, float value) { json.addProperty(key, value); }
    @Override public void putBoolean(String key, boolean value) { json.addProperty(key, value); }

    @Override public long method_71425(String key, long fallback) { return json.has(key) ? json.get(key).getAsLong() : fallback; }
    @Override public float getFloat(String key, float fallback) { return json.has(key) ? json.get(key).getAsFloat() : fallback; }
    @Override public boolean getBoolean(String key, boolean fallback) { return json.has(key) ? json.get(key).getAsBoolean() : fallback; }
}
