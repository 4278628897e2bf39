/*
 * Drives the /survey commands through the game harness and checks each result code and the last
 * chat line the player receives. Per these tests, Game.command returns 1 on success and 0 on
 * failure. The tests cover the status summary, pause and resume with the saved pause flag, the
 * forced stage jump that raises survey days and clears schedules, and refusals for low permission,
 * bad stage arguments and a stopped game.
 */
package dev.surveyed.survey;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.surveyed.GameTestBase;

import java.nio.file.Files;

import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

import standin.game.Game;

class SurveyCommandTest extends GameTestBase {
    /**
     * Reads the newest chat message sent to the player; this throws if none has been sent yet.
     */
    private static String last() {
        var m = Game.player().messages;
        return m.get(m.size() - 1).text().getString();
    }

    @Test
    void statusReportsTheSurvey() {
        // One second of ticks lets the director pin its start tick (see
        // baselinePinnedOnceAndSurveyDaysScaleByPace) before the test edits the state directly.
        Game.tick(20);
        SurveyState s = SurveyDirector.state();
        s.stage = 2;
        s.bonusDays = 1.5;
        s.stakeTags.put(1L, "A");
        s.placed.add(2L);
        s.placed.add(3L);
        // Packed block key at x 10, z -20; the status line below reports it as N 20 · E 10, so
        // negative z reads as north.
        s.office = new class_2338(10, 64, -20).method_10063();
        s.replicas.add(new SurveyState.Replica());
        assertEquals(1, Game.command("/survey status"));
        // Stage 2 is named "notice", bonusDays prints with two decimals, and the three counts come
        // from stakeTags, placed and replicas.
        assertEquals("Survey: stage notice, 1.50 survey days, 1 stakes, 2 blocks recorded, office N 20 · E 10, copies 1",
                last());
    }

    @Test
    void pauseStopsTheSurveyAndIsSavedAndResumeRestartsIt() throws Exception {
        Game.tick(20);
        SurveyState s = SurveyDirector.state();
        SurveyDirector.save();
        // With 1.01 days stage 1 is due at once, yet it must stay at 0 until the survey is
        // resumed.
        s.bonusDays = 1.01;
        assertEquals(1, Game.command("/survey pause"));
        assertEquals("Survey paused.", last());
        // 20 + 1180 ticks reaches the one-minute autosave, so the pause flag has reached the JSON
        // file.
        Game.tick(1180);
        assertEquals(0, s.stage);
        assertTrue(Files.readString(gameDir.resolve("saves/world/data/surveyed_survey.json")).contains("\"paused\": true"));
        Game.command("/survey status");
        assertTrue(last().endsWith("copies 0 (paused)"));
        assertEquals(1, Game.command("/survey resume"));
        assertEquals("Survey resumed.", last());
        Game.tick(20);
        assertEquals(1, s.stage);
    }

    @Test
    void stageAddsDaysUpToItsThresholdAndResetsSchedules() {
        Game.tick(20);
        SurveyState s = SurveyDirector.state();
        s.bonusDays = 1.0;
        // An office must exist for the stage to pass 2; without it stage 3 would never be reached.
        s.office = 0L;
        s.nextLineTick = s.nextSurveyorTick = 99999;
        assertEquals(1, Game.command("/survey stage 3"));
        assertEquals("Survey advanced toward stage field_team", last());
        // The jump lifts 1.0 bonus days to 4.01; the later request for stage 1 leaves that value
        // as it is.
        assertEquals(4.01, SurveyDirector.surveyDays(Game.world()), 1e-9);
        assertEquals(0, s.nextLineTick + s.nextSurveyorTick);
        Game.command("/survey stage 1");
        assertEquals(4.01, SurveyDirector.surveyDays(Game.world()), 1e-9);
        Game.tick(20);
        assertEquals(3, s.stage);
    }

    @Test
    void refusesLowPermissionBadStagesAndMissingState() throws Exception {
        SurveyState s = SurveyDirector.state();
        // Below level 2 the survey node is not usable, so the dispatcher fails at the root with
        // "Unknown command".
        Game.player().permissionLevel = 1;
        assertEquals(0, Game.command("/survey pause"));
        assertTrue(last().startsWith("Unknown command"));
        assertFalse(s.paused);
        Game.player().permissionLevel = 2;
        assertEquals(0, Game.command("/survey stage 6"));
        assertTrue(last().startsWith("Integer must not be more than 5"));
        assertEquals(0, Game.command("/survey stage x"));
        assertTrue(last().startsWith("Expected integer"));
        // Failed parses leave bonusDays untouched.
        assertEquals(0, s.bonusDays);
        assertEquals(1, Game.command("/survey pause"));
        // The server is kept before stopping; afterwards a command returns 0 and sends no chat
        // message.
        var server = Game.server;
        int before = server.player.messages.size();
        Game.stop();
        assertEquals(0, server.execute("/survey status"));
        assertEquals(before, server.player.messages.size());
    }
}
