/*
 * Follows a surveyor entity through its work on a survey line. Once begun with a direction, parcel
 * number and mark text, it holds the rod and plays a spyglass sound at intervals while setting up.
 * It then walks toward +x placing stakes whose tags in SurveyDirector's state name the station and
 * one letter of the mark, and it is removed once the player looks away. Other tests cover waiting
 * for a player on the line, its fixed run of spoken lines, and removal when unbegun, at stage 5,
 * after its lifetime, or after stop.
 */
package dev.surveyed.entity;

import static org.junit.jupiter.api.Assertions.*;

import dev.surveyed.GameTestBase;
import dev.surveyed.registry.ModEntities;
import dev.surveyed.registry.ModItems;
import dev.surveyed.survey.SurveyDirector;

import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import standin.game.Game;

class SurveyorTest extends GameTestBase {
    /**
     * A null mark leaves the surveyor unbegun, which the last test shows is removed on its first
     * tick.
     */
    private static Surveyor spawn(double x, double z, String mark) {
        Surveyor s = ModEntities.SURVEYOR.method_5883(Game.world(), class_3730.field_16467);
        s.method_5808(x, 64, z, 270, 0);
        if (mark != null) s.begin(class_2350.field_11034, 77, mark);
        Game.world().method_8649(s);
        return s;
    }

    /**
     * Counts every recorded world sound with this path, from any source.
     */
    private static long sounds(String path) {
        return Game.world().sounds.stream().filter(s -> s.sound().id().path.equals(path)).count();
    }

    private static List<String> said(class_3222 p) {
        return p.messages.stream().map(m -> m.text().getString()).toList();
    }

    /**
     * Stake tags are keyed by packed position at y 64.
     */
    private static String tag(int x, int z) {
        return SurveyDirector.state().stakeTags.get(new class_2338(x, 64, z).method_10063());
    }

    @Test
    void setsUpStakesEachStationAndLeavesOnceUnseen() {
        class_3222 p = Game.player();
        p.yaw = 90; // looking west, away from the line
        // stone at station 2's stake spot; station 4 (x 60) is outside the parcel
        Game.world().method_8652(new class_2338(44, 64, 21), class_2246.field_10340.method_9564(), 3);
        Surveyor s = spawn(28.5, 20.5, "COPY");
        assertSame(ModItems.SURVEY_ROD, s.equipment.get(class_1304.field_6173).getItem());
        // Setup length depends on the entity id: 500 plus 40 per step of id mod 7, so id 10 gives
        // 500 + 40 × 3 = 620 ticks.
        int setup = 500 + 40 * (s.method_5628() % 7);
        String spy = "item.spyglass.use";
        // The first spyglass sound comes on tick 40, not 39.
        Game.tick(39);
        assertEquals(0, sounds(spy));
        Game.tick(1);
        assertEquals(1, sounds(spy));
        // Through setup it stays in place at pitch 8 and yaw 270, sighting every 160 ticks after
        // the first; with a 620-tick setup that is 581 / 160 + 1 = 4 sounds.
        Game.tick(setup - 38);
        assertEquals(28.5, s.x);
        assertEquals(8F, s.pitch);
        assertEquals(270F, s.yaw);
        assertEquals((setup - 39) / 160 + 1, sounds(spy));
        // One tick after setup it starts walking.
        Game.tick(1);
        assertTrue(s.x > 28.5);
        // Waits for the third stake's tag, with a cap of 2000 ticks.
        for (int i = 0; i < 2000 && tag(52, 21) == null; i++) Game.tick(1);
        // Stations are 8 blocks apart from x 36, and each takes the next letter of COPY, giving
        // three stakes, three swings and three hits.
        assertEquals("PARCEL 0077 · STATION 1 OF 4 · MARK C", tag(36, 21));
        assertEquals("PARCEL 0077 · STATION 2 OF 4 · MARK O", tag(44, 20));
        assertEquals("PARCEL 0077 · STATION 3 OF 4 · MARK P", tag(52, 21));
        assertEquals(3, s.swings);
        assertEquals(3, sounds("block.wood.hit"));
        double x = s.x;
        // After the last stake it walks on more than 10 blocks in 152 ticks.
        Game.tick(152);
        assertTrue(s.x > x + 10);
        // It stays while the player faces it and is removed on the first tick they look away.
        p.yaw = 270;
        Game.tick(1);
        assertFalse(s.isRemoved());
        p.yaw = 90;
        Game.tick(1);
        assertTrue(s.isRemoved());
    }

    @Test
    void waitsForAPlayerOnTheLineButGivesUpAfterItsWalkingTime() {
        class_3222 p = Game.player();
        // As a spectator the player on the line does not hold it up.
        p.gameMode = class_1657.GameMode.SPECTATOR;
        p.method_5808(20.5, 64, 22.5, 270, 0);
        Surveyor s = spawn(20.5, 20.5, "COPY");
        // This runs just past its setup length, so it has started walking.
        Game.tick(503 + 40 * (s.method_5628() % 7));
        assertTrue(s.x > 20.5);
        p.gameMode = class_1657.GameMode.SURVIVAL;
        // A survival player beside its current x stops it, but no warning comes in the first 59
        // ticks.
        p.method_5808(s.x, 64, 22.5, 270, 0);
        Game.tick(59);
        assertTrue(p.messages.isEmpty());
        double x = s.x;
        // It stands still for 2339 more ticks and warns exactly once, then moves on within 3
        // ticks.
        Game.tick(2339);
        assertEquals(x, s.x);
        assertEquals(List.of("Surveyor: Please stand clear of the line."), said(p));
        Game.tick(3);
        assertTrue(s.x > x); // leaves with every station left
    }

    @Test
    void talksThroughItsLinesOnceThenOnlyKeepsWorking() {
        class_3222 p = Game.player();
        Surveyor s = spawn(10.5, 10.5, "COPY");
        s.interact(p, class_1268.field_5810); // off hand: nothing said
        // Seven main-hand talks give six spoken lines and then the overlay line; the first and
        // sixth spoken lines are asserted.
        for (int i = 0; i < 7; i++) Game.interact(s);
        List<String> said = said(p);
        assertEquals(7, said.size());
        assertEquals("Surveyor: Please stand clear of the line.", said.get(0));
        // The text after the Surveyor prefix carries field_1080 and field_1056 formatting.
        assertEquals(java.util.Set.of(class_124.field_1080, class_124.field_1056),
                ((class_5250) ((class_5250) p.messages.get(0).text()).siblings.get(0)).formatting);
        assertEquals("Surveyor: I'm not supposed to talk to you.", said.get(5));
        assertEquals("The surveyor keeps working.", said.get(6));
        assertFalse(p.messages.get(5).overlay());
        assertTrue(p.messages.get(6).overlay());

        // A fresh surveyor has its own count. The two refused hits add a single reply between its
        // talks, and the second talk then gets only the overlay line.
        Surveyor t = spawn(12.5, 10.5, "COPY");
        p.messages.clear();
        Game.interact(t);
        assertFalse(Game.damage(t, false, 5));
        assertFalse(Game.damage(t, false, 5));
        Game.interact(t);
        assertEquals(List.of("Surveyor: Please stand clear of the line.", "Surveyor: Please don't. I'm working.",
                "The surveyor keeps working."), said(p));
    }

    @Test
    void removedUnbegunAtStageFiveAfterItsLifeAndWithoutState() throws Exception {
        // unbegun has no mark and is removed on the first tick, while the begun one stays.
        Surveyor unbegun = spawn(10.5, 10.5, null), a = spawn(10.5, -10.5, "COPY");
        Game.tick(1);
        assertTrue(unbegun.isRemoved());
        assertFalse(a.isRemoved());
        // Stage 5 removes a begun surveyor on the next tick.
        SurveyDirector.state().stage = 5;
        Game.tick(1);
        assertTrue(a.isRemoved());
        SurveyDirector.state().stage = 0;
        Surveyor old = spawn(-40.5, 10.5, "COPY");
        class_3222 p = Game.player();
        // Keeping the player 5 blocks behind it every tick means only age can remove it: it lasts
        // 9600 ticks and goes on the next.
        for (int i = 0; i < 9600; i++) {
            p.method_5808(old.x - 5, 64, old.z, 270, 0); // watching it from behind
            Game.tick(1);
        }
        assertFalse(old.isRemoved());
        Game.tick(1);
        assertTrue(old.isRemoved());
        Surveyor last = spawn(10.5, 10.5, "COPY");
        class_3218 w = Game.world();
        Game.stop();
        // With the game stopped and no survey state, a world tick removes even a fresh surveyor.
        w.tick();
        assertTrue(last.isRemoved());
    }
}
