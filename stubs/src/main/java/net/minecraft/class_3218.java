// Stand-in for Minecraft's net.minecraft.server.world.ServerWorld (ServerWorld): a flat overworld with blocks set by code kept in a map over it, entities, time, border, sounds, and the save of its entities.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;
import standin.game.SaveData;

public class class_3218 extends class_1937 {
    public record Sound(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}

    private final MinecraftServer server;
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, Integer> columnTop = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    public final List<class_3222> players = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final class_5819 random;
    private final class_2784 border = new class_2784();
    public long time, timeOfDay;
    public class_2338 spawn = new class_2338(0, 64, 0);

    public class_3218(MinecraftServer server, long seed) {
        this.server = server;
        this.random = new class_5819(seed);
    }

    /** Flat terrain: bedrock at -64, stone to 59, dirt 60 to 62, grass at 63, air above. */
    private static class_2680 terrain(int y) {
        if (y == BOTTOM_Y) return class_2246.field_9987.method_9564();
        if (y < BOTTOM_Y || y > 63) return class_2246.field_10124.method_9564();
        if (y <= 59) return class_2246.field_10340.method_9564();
        return y <= 62 ? class_2246.field_10566.method_9564() : class_2246.field_10219.method_9564();
    }

    @Override public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos.method_10063());
        return s != null ? s : terrain(pos.y);
    }

    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos.method_10063()); }

    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (method_31606(pos) || old.equals(state)) return false;
        long key = pos.method_10063();
        blocks.put(key, state);
        columnTop.merge(class_2338.method_10064(pos.x, 0, pos.z), pos.y, Math::max);
        if (old.method_26204() != state.method_26204()) {
            class_2586 be = state.method_26204().newBlockEntity();
            if (be != null) blockEntities.put(key, be); else blockEntities.remove(key);
        }
        return true;
    }

    /** Nothing above the terrain's grass or the highest block set in the column. */
    @Override protected int topOfColumn(int x, int z) {
        return Math.max(63, columnTop.getOrDefault(class_2338.method_10064(x, 0, z), 63));
    }

    public boolean method_8649(class_1297 entity) {
        // Always adds the entity and returns true; Minecraft refuses an entity whose UUID is
        // already in the world.
        entity.world = this;
        entities.add(entity);
        return true;
    }

    @Override public List<class_1297> entities() { return entities; }
    @Override public List<class_3222> method_18456() { return players; }
    @Override public boolean method_8608() { return false; }
    public long method_75260() { return time; }
    @Override public long method_8532() { return timeOfDay; }
    @Override public class_5819 method_8409() { return random; }
    public class_2784 method_8621() { return border; }
    public MinecraftServer method_8503() { return server; }
    public class_5321<class_1937> method_27983() { return field_25179; }
    public class_5217.class_12064 method_74854() { return new class_5217.class_12064(new class_4208(field_25179, spawn)); }

    @Override public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Records every sound and ignores the source; Minecraft sends it to nearby players other
        // than the source player.
        sounds.add(new Sound(pos, sound, category, volume, pitch));
    }

    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities) {
            T t = filter.downcast(e);
            if (t != null && !e.isRemoved() && predicate.test(t)) out.add(t);
        }
        return out;
    }

    public void tick() {
        time++;
        // Advances time of day on every tick; Minecraft holds it when the daylight-cycle game rule
        // is off.
        timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities)) if (!e.isRemoved()) e.method_5773();
        entities.removeIf(class_1297::isRemoved);
    }

    public void save(Path dir) throws Exception {
        JsonObject level = new JsonObject();
        level.addProperty("time", time);
        level.addProperty("timeOfDay", timeOfDay);
        level.addProperty("borderX", border.centerX);
        level.addProperty("borderZ", border.centerZ);
        level.addProperty("borderSize", border.size);
        JsonArray list = new JsonArray();
        for (class_1297 e : entities) {
            if (!e.method_31746()) continue;
            SaveData data = new SaveData(new JsonObject());
            e.method_5652(data);
            JsonObject o = new JsonObject();
            o.addProperty("id", class_7923.field_41177.method_10221(e.getType()).toString());
            o.addProperty("x", e.x);
            o.addProperty("y", e.y);
            o.addProperty("z", e.z);
            o.addProperty("yaw", e.yaw);
            o.add("data", data.json);
            list.add(o);
        }
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("level.json"), level.toString());
        Files.writeString(dir.resolve("entities.json"), new Gson().toJson(list));
    }

    public void load(Path dir) throws Exception {
        if (!Files.exists(dir.resolve("level.json"))) return;
        JsonObject level = JsonParser.parseString(Files.readString(dir.resolve("level.json"))).getAsJsonObject();
        time = level.get("time").getAsLong();
        timeOfDay = level.get("timeOfDay").getAsLong();
        border.method_11978(level.get("borderX").getAsDouble(), level.get("borderZ").getAsDouble());
        border.method_11969(level.get("borderSize").getAsDouble());
        for (JsonElement el : JsonParser.parseString(Files.readString(dir.resolve("entities.json"))).getAsJsonArray()) {
            JsonObject o = el.getAsJsonObject();
            class_1299<?> type = class_7923.field_41177.get(class_2960.parse(o.get("id").getAsString()));
            class_1297 e = type.method_5883(this, class_3730.field_16459);
            e.method_5808(o.get("x").getAsDouble(), o.get("y").getAsDouble(), o.get("z").getAsDouble(), o.get("yaw").getAsFloat(), 0);
            e.method_5749(new SaveData(o.getAsJsonObject("data")));
            method_8649(e);
        }
    }
}
