package dev.surveyed;

import dev.surveyed.survey.SurveyConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.game.Game;

/** Starts the stand-in game with the mod in a fresh game folder and default config for each test, and stops it after. */
public abstract class GameTestBase {
    @TempDir
    protected Path gameDir;

    @BeforeEach
    void startGame() throws Exception {
        System.setProperty("standin.gameDir", gameDir.toString());
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/surveyed.json"), "{}");
        SurveyConfig.load();
        Game.start();
    }

    @AfterEach
    void stopGame() throws Exception {
        if (Game.server != null) Game.stop();
    }
}
