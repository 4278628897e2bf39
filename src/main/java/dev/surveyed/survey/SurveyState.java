/*
 * Keeps the survey's progress as public fields that Gson turns into pretty-printed JSON and back.
 * load returns a fresh default state when the file is missing, parses to null, or fails to read.
 * save writes through a sibling ".tmp" file and then moves it over the target. Stages are the int
 * constants 0 to 5, which stageName turns into labels.
 */
package dev.surveyed.survey;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.surveyed.Surveyed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Persistent state of the survey, stored as pretty-printed JSON.
 */
public class SurveyState {

    /**
     * Shared by load and save; pretty printing changes only the layout of the JSON, not its
     * content.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Survey stages.
    public static final int QUIET = 0;
    public static final int STAKING = 1;
    public static final int NOTICE = 2;
    public static final int FIELD_TEAM = 3;
    public static final int MEASURED = 4;
    public static final int COMPLETE = 5;

    /**
     * Holds one of the stage constants; stageName maps any other value to "unknown".
     */
    public int stage = QUIET;
    public long startTick = -1L;
    public double bonusDays = 0.0;
    public boolean paused = false;
    public boolean borderSet = false;

    public Set<Integer> boundaryDone = new HashSet<>();

    public long nextLineTick = 0;
    public long nextSurveyorTick = 0;
    public long nextChainmanTick = 0;

    public int parcelCounter = 1;
    public int surveyorLinesWalked = 0;
    /**
     * Gson writes these Long keys as JSON object names, which are strings, and parses them back to
     * Long on load.
     */
    public Map<Long, String> stakeTags = new HashMap<>();
    public Map<Long, String> benchmarkTags = new HashMap<>();

    /**
     * LinkedHashSet keeps insertion order, so iteration and the saved JSON array follow the order
     * in which entries were added.
     */
    public LinkedHashSet<Long> placed = new LinkedHashSet<>();

    public Long home;
    public String subject;
    public boolean residenceStaked = false;

    public Long office;
    public boolean hintLinePlaced = false;

    public Long memo;
    public boolean memoBuried = false;

    public List<Replica> replicas = new ArrayList<>();

    public List<Long> deaths = new ArrayList<>();
    public Set<Long> deathsMarked = new HashSet<>();

    public Long certificate;
    public Set<String> filed = new HashSet<>();

    public static class Replica {
        public long origin;
        public int blocks;
        public boolean template;
    }

    public static SurveyState load(Path file) {
        try {
            if (Files.exists(file)) {
                String json = Files.readString(file);
                SurveyState state = GSON.fromJson(json, SurveyState.class);
                // Gson returns null for an empty file, so that case also falls through to a new
                // state.
                if (state != null) return state;
            }
        } catch (Exception e) {
            // The unreadable file is left in place; the next save overwrites it.
            Surveyed.LOGGER.warn("Surveyed: could not read survey state, starting a new survey", e);
        }
        return new SurveyState();
    }

    public void save(Path file) {
        try {
            Files.createDirectories(file.getParent());
            // Write to a temporary file first, then replace the original with it.
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            // If writing fails here, only the temporary file is affected and the previous save
            // remains.
            Files.writeString(tmp, GSON.toJson(this));
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            // Failures are only logged, so callers cannot tell whether the state was saved.
            Surveyed.LOGGER.warn("Surveyed: could not save survey state", e);
        }
    }

    /** Human-readable name of a stage. */
    public static String stageName(int stage) {
        return switch (stage) {
            case QUIET -> "quiet";
            case STAKING -> "staking";
            case NOTICE -> "notice";
            case FIELD_TEAM -> "field_team";
            case MEASURED -> "measured";
            case COMPLETE -> "complete";
            default -> "unknown";
        };
    }
}
