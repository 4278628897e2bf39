/*
 * Checks that SurveyConfig.load merges config/surveyed.json into SurveyConfig.INSTANCE. Keys in
 * the file override the defaults, keys missing from it keep them, and the full merged config is
 * written back. An empty file or a truncated one keeps the defaults, and the truncated case prints
 * a warning on stderr.
 */
package dev.surveyed.survey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.surveyed.GameTestBase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SurveyConfigTest extends GameTestBase {
    private Path file() {
        return gameDir.resolve("config/surveyed.json");
    }

    @Test
    void loadReadsTheFileKeepsMissingDefaultsAndWritesItBack() throws Exception {
        // Only two keys are given; parcelSize must still come out as its default of 128.
        Files.writeString(file(), "{\"pace\": 2.5, \"fog\": false}");
        SurveyConfig.load();
        assertEquals(2.5, SurveyConfig.INSTANCE.pace);
        assertEquals(false, SurveyConfig.INSTANCE.fog);
        assertEquals(128, SurveyConfig.INSTANCE.parcelSize);
        String written = Files.readString(file());
        assertTrue(written.contains("\"pace\": 2.5") && written.contains("\"parcelSize\": 128"), written);
    }

    @Test
    void emptyOrMalformedFileKeepsTheDefaults() throws Exception {
        // An empty file yields the defaults and is rewritten in full, which is why measureRadius
        // appears in it.
        Files.writeString(file(), "");
        SurveyConfig.load();
        assertEquals(1.0, SurveyConfig.INSTANCE.pace);
        assertTrue(Files.readString(file()).contains("\"measureRadius\": 20"));
        // Truncated JSON makes the parser fail partway through.
        Files.writeString(file(), "{\"pace\": ");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures stderr so the warning can be checked; the finally restores the real stream for
        // later tests.
        System.setErr(new PrintStream(log, true));
        try {
            SurveyConfig.load();
        } finally {
            System.setErr(err);
        }
        assertEquals(1.0, SurveyConfig.INSTANCE.pace);
        // maxCopyBlocks at 6000 shows that the other fields keep their default values as well.
        assertEquals(6000, SurveyConfig.INSTANCE.maxCopyBlocks);
        assertTrue(log.toString().contains("WARN surveyed - Surveyed: could not read config"), log.toString());
    }
}
