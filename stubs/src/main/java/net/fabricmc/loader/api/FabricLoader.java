// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader: the game and config folders, and the mods' entry points from fabric.mod.json.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private boolean initialized;

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The system property standin.gameDir if set, else the working directory. */
    public Path getGameDir() {
        String dir = System.getProperty("standin.gameDir");
        return Path.of(dir != null ? dir : "").toAbsolutePath();
    }

    public Path getConfigDir() {
        Path dir = getGameDir().resolve("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Host: once per JVM, calls every mod's "main" entry points, then its "client" ones. */
    public synchronized void initializeMods() {
        if (initialized) return;
        initialized = true;
        // Here "main" and then "client" entry points always run, and "server" ones never do;
        // Fabric picks client or server ones by physical side.
        for (Object o : entrypoints("main")) ((ModInitializer) o).onInitialize();
        for (Object o : entrypoints("client")) ((ClientModInitializer) o).onInitializeClient();
    }

    private static List<Object> entrypoints(String key) {
        ClassLoader loader = FabricLoader.class.getClassLoader();
        List<Object> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject points = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (points == null || !points.has(key)) continue;
                    for (JsonElement e : points.getAsJsonArray(key)) {
                        // Only plain class names with a no-argument constructor work here; Fabric
                        // also takes Class::member references and adapter objects.
                        out.add(Class.forName(e.getAsString(), true, loader).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
