package dev.surveyed.survey;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.surveyed.Surveyed;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings read from {@code config/surveyed.json}; on load the file is written back
 * with the values in use.
 */
public final class SurveyConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Survey-days per in-game day (24000 ticks). */
    public double pace = 1.0;
    /** Master switch. */
    public boolean enabled = true;
    /** Whether field reports are written. */
    public boolean writeFieldReports = true;
    /** Radius around the home swept when measuring a building. */
    public int measureRadius = 20;
    /** Upper bound on blocks per measurement copy. */
    public int maxCopyBlocks = 6000;
    /** Parcel size in blocks. */
    public int parcelSize = 128;
    /** Whether boundary stakes are placed. */
    public boolean boundaryStakes = true;

    /** Client-side fog; the distances are in blocks. */
    public boolean fog = true;
    public float fogDistance = 96f;
    public float fogDistanceNight = 52f;

    /**
     * load() replaces this instance outright, so read it again after a reload rather than keeping
     * a reference.
     */
    public static SurveyConfig INSTANCE = new SurveyConfig();

    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("surveyed.json");
        try {
            // Gson starts from the private no-arg constructor, so keys missing from the file keep
            // their defaults.
            if (Files.exists(path)) {
                SurveyConfig loaded = GSON.fromJson(Files.readString(path), SurveyConfig.class);
                // An empty file parses to null, which leaves the current instance in place.
                if (loaded != null) INSTANCE = loaded;
            }
            // The file is always written back, which adds any missing keys.
            Files.writeString(path, GSON.toJson(INSTANCE));
        } catch (Exception e) {
            // Any read, parse or write failure is logged and the current instance is kept.
            Surveyed.LOGGER.warn("Surveyed: could not read config, using defaults", e);
        }
    }

    private SurveyConfig() {}
}
