/*
 * Runs SurveyDirector tick by tick through the game harness and checks what it builds in the world
 * and in SurveyDirector.state(). That covers the start tick and survey days, the border parcel,
 * staked lines and their tags, home detection, stage rises, the field office, memo, death
 * benchmarks, placement records, spawned surveyors, chainmen and tenants, the home copy, the
 * certificate, the field report files and the saved state. Tests often edit the shared state
 * directly, such as zeroing a next*Tick field, moving the office far away or setting the stage, to
 * skip waits or remove preconditions. Facing (yaw 0 looks toward +z, 180 toward -z) decides
 * whether many placements happen, since the director places things only out of the player's sight.
 */
package dev.surveyed.survey;

import static dev.surveyed.registry.ModBlocks.*;
import static dev.surveyed.registry.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.surveyed.GameTestBase;
import dev.surveyed.entity.Surveyor;
import dev.surveyed.registry.ModItems;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import standin.game.Game;

class SurveyDirectorTest extends GameTestBase {
    /**
     * Places class_2246.field_10161, which the schedule report lists as Oak Planks.
     */
    static final class_1747 PLANKS = new class_1747(class_2246.field_10161, new class_1792.class_1793());

    static SurveyState s() { return SurveyDirector.state(); }
    static class_3218 w() { return Game.world(); }
    static class_2338 pos(int x, int y, int z) { return new class_2338(x, y, z); }
    /**
     * Packs a position into the long key used by stakeTags, placed, office, home and the other
     * state fields.
     */
    static long p(int x, int y, int z) { return pos(x, y, z).method_10063(); }
    static int x(class_2382 v) { return v.method_10263(); }
    static int z(class_2382 v) { return v.method_10260(); }
    static class_3222 pl() { return Game.player(); }
    /**
     * Sets the player's respawn point at height 64; the director reads it when choosing the home.
     */
    static void respawn(int x, int z) { pl().setRespawn(class_1937.field_25179, pos(x, 64, z)); }
    static class_2338 bp(long packed) { return class_2338.method_10092(packed); }
    static class_2248 block(class_2338 pos) { return w().method_8320(pos).method_26204(); }
    /**
     * Moves the player to height 64 and sets the yaw, which decides which sites are out of view.
     */
    static void at(double x, double z, float yaw) { pl().method_5808(x, 64, z, yaw, 0); }
    static String title(class_1799 book) { return book.get(class_9334.field_49606).title().raw(); }
    static String lectern(class_2338 pos) { return title(((class_2586.Lectern) w().method_8321(pos)).book); }

    /**
     * Packed keys of every stake whose tag contains the given text.
     */
    static List<Long> staked(String part) {
        return s().stakeTags.keySet().stream().filter(k -> s().stakeTags.get(k).contains(part)).toList();
    }

    static <T extends class_1297> List<? extends T> all(class_1299<T> type) {
        return w().method_18198(type, e -> true);
    }

    static void tick(int n) { Game.tick(n); }
    static void stage(int n) { Game.command("/survey stage " + n); }

    /**
     * Ticks one second at a time for at most the given number of seconds, then fails if the
     * condition still does not hold.
     */
    static void until(BooleanSupplier done, int seconds) {
        for (int i = 0; i < seconds && !done.getAsBoolean(); i++) tick(20);
        assertTrue(done.getAsBoolean());
    }

    /**
     * Captures stderr during run, where the director's log lines appear in this harness.
     */
    static String log(Runnable run) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try { run.run(); } finally { System.setErr(err); }
        return out.toString();
    }

    /** Fast-forwards to stage 2 and waits for the field office; returns its lectern. */
    static class_2338 office() {
        stage(2);
        // Allows up to 300 seconds for the office to be built after the stage jump.
        until(() -> s().office != null, 300);
        return bp(s().office);
    }

    Path report(String name) { return gameDir.resolve("survey/world/" + name); }
    Path saved() { return gameDir.resolve("saves/world/data/surveyed_survey.json"); }

    @Test
    void baselinePinnedOnceAndSurveyDaysScaleByPace() throws Exception {
        tick(19);
        // The start tick stays -1 (not pinned) until the twentieth tick.
        assertEquals(-1, s().startTick);
        tick(1);
        assertEquals(20, s().startTick);
        w().time += 12000;
        SurveyConfig.INSTANCE.pace = 2;
        s().bonusDays = 0.25;
        // 12000 elapsed ticks at pace 2 give 12000 × 2 / 24000 = 1.0 day, and adding the 0.25
        // bonus gives 1.25.
        assertEquals(1.25, SurveyDirector.surveyDays(w()), 1e-9);
        Game.stop();
        Game.start();
        // After a restart with an earlier clock, the start tick and bonus come from the save and
        // are not pinned again.
        w().time = 5000;
        tick(20);
        assertEquals(20, s().startTick);
        assertEquals(0.25, s().bonusDays);
    }

    @Test
    void parcelCentresOnSpawnAndOnlyShrinks() {
        class_2784 border = w().method_8621();
        w().spawn = pos(40, 64, -24);
        pl().gameMode = class_1657.GameMode.SPECTATOR;
        // A spectator does not trigger the border.
        tick(20);
        assertFalse(s().borderSet);
        pl().gameMode = class_1657.GameMode.SURVIVAL;
        tick(20);
        assertEquals(128, border.method_11965());
        // Each bound is the spawn block centre minus half the 128 size: 40.5 − 64 = −23.5 and
        // −23.5 − 64 = −87.5.
        assertEquals(40.5 - 64, border.method_11976());
        assertEquals(-23.5 - 64, border.method_11958());
        s().borderSet = false;
        // A border already smaller than the parcel is kept at 100 instead of being widened, and
        // the parcel still counts as set.
        border.method_11969(100);
        tick(20);
        assertEquals(100, border.method_11965());
        assertTrue(s().borderSet);
    }

    @Test
    void boundaryStakesSixAtATimeNearAndHidden() {
        // At z 170 the player stands outside the 128-wide parcel, so no boundary stakes are
        // placed.
        at(0.5, 170, 0);
        tick(40);
        assertTrue(staked("BOUNDARY").isEmpty());
        at(0.5, 0.5, 180);
        tick(40);
        List<Long> stakes = staked("BOUNDARY");
        // Each 40-tick pass adds six stations out of the 60 on the boundary, giving 12 after the
        // second pass.
        assertEquals(6, stakes.size());
        for (long k : stakes) {
            assertTrue(s().stakeTags.get(k).matches("PARCEL 0001 · BOUNDARY · STATION \\d+ OF 60"));
            assertEquals(SURVEY_STAKE, block(bp(k)));
            assertTrue(z(bp(k)) > -20);
        }
        tick(40);
        assertEquals(12, staked("BOUNDARY").size());
    }

    @Test
    void homeFollowsRespawnOrPlacementMedian() {
        for (int i = 0; i < 59; i++) Game.place(PLANKS, pos(i, 64 + i % 3, 20));
        // Fifty-nine placements are not enough to fix a home; the sixtieth is.
        tick(20);
        assertNull(s().home);
        Game.place(PLANKS, pos(59, 66, 20));
        tick(20);
        assertEquals(p(30, 66, 20), s().home);
        s().subject = null;
        // A respawn point replaces the placement-based home and sets the subject to the player's
        // name.
        respawn(10, -60);
        tick(20);
        assertEquals(p(10, 64, -60), s().home);
        assertEquals("Player", s().subject);
        // A move of 47 blocks (z −60 to −13) keeps the old home; the 48-block move to z −12
        // replaces it.
        respawn(10, -13);
        tick(20);
        assertEquals(p(10, 64, -60), s().home);
        respawn(10, -12);
        tick(20);
        assertEquals(p(10, 64, -12), s().home);
    }

    @Test
    void stagesRiseByDaysWithPrerequisitesAndAreLogged() {
        at(0.5, 1000, 0);
        String out = log(() -> {
            tick(20);
            assertEquals(0, s().stage);
            // Each forced stage jump rises only as far as the prerequisites allow: without an
            // office, stage 4 stops at 2.
            stage(1);
            tick(20);
            assertEquals(1, s().stage);
            stage(4);
            tick(20);
            assertEquals(2, s().stage);
            s().office = p(0, 64, 0);
            stage(5);
            tick(20);
            // With an office but no copy, the request for stage 5 stops at 4.
            assertEquals(4, s().stage);
            s().replicas.add(new SurveyState.Replica());
            tick(20);
            // Stage 5 holds even after bonusDays drops back to 0.
            s().bonusDays = 0;
            tick(20);
        });
        assertEquals(5, s().stage);
        for (String name : new String[]{"staking", "notice", "measured", "complete"})
            assertTrue(out.contains("survey stage is now " + name), name);
    }

    /**
     * Forces the stake line due twelve times and records each new wait in whole minutes (1200
     * ticks).
     */
    static Set<Long> lineWaits() {
        Set<Long> minutes = new HashSet<>();
        for (int i = 0; i < 12; i++) {
            s().nextLineTick = 0;
            tick(20);
            minutes.add((s().nextLineTick - w().time) / 1200);
        }
        return minutes;
    }

    @Test
    void stakeRunsSpellAWordAndWaitMinutes() {
        Set<String> words = new HashSet<>();
        class_5819 r = new class_5819(1);
        // Four hundred marks from a generator seeded with 1 form the word list that every spelled
        // pattern must fit.
        for (int i = 0; i < 400; i++) words.add(Sites.randomMark(r));
        at(0.5, 0.5, 180);
        stage(1);
        tick(20);
        long next = s().nextLineTick;
        // One second before the due tick nothing fires; the next second runs the line and
        // schedules a new one.
        tick((int) (next - w().time) - 20);
        assertEquals(next, s().nextLineTick);
        tick(20);
        assertNotEquals(next, s().nextLineTick);
        // At stage 1 a line is followed by a wait of 2 to 5 minutes; at stage 3 with a distant
        // office (below) the wait is 6 to 10 minutes.
        assertTrue(Set.of(2L, 3L, 4L, 5L).containsAll(lineWaits()));
        Pattern tag = Pattern.compile("PARCEL (\\d{4}) · STATION (\\d+) OF (\\d+) · MARK (.)");
        Map<String, String> spelt = new HashMap<>();
        Map<String, long[]> first = new HashMap<>();
        for (long k : staked("MARK")) {
            Matcher m = tag.matcher(s().stakeTags.get(k));
            assertTrue(m.matches());
            int i = Integer.parseInt(m.group(2)) - 1;
            // Letters are gathered per parcel number into a string as long as the station count;
            // unseen stations stay '.', so the string works as a regex against the word list.
            char[] c = spelt.getOrDefault(m.group(1), ".".repeat(Integer.parseInt(m.group(3)))).toCharArray();
            c[i] = m.group(4).charAt(0);
            spelt.put(m.group(1), new String(c));
            long[] f = first.putIfAbsent(m.group(1), new long[]{k, i});
            if (f != null) {
                int dx = x(bp(k)) - x(bp(f[0])), dz = z(bp(k)) - z(bp(f[0]));
                // Stations of one run lie on a single axis 8 blocks apart; for example, stations 1
                // and 3 are 16 blocks apart in x or in z, and 0 in the other.
                assertTrue(dx * dz == 0 && Math.abs(dx + dz) == 8 * Math.abs(i - f[1]));
            }
            assertTrue(Sites.hidden(w(), bp(k), 6));
        }
        // More than three runs in total, and at least one run with more than one stake.
        assertTrue(first.size() > 3 && first.size() < staked("MARK").size());
        spelt.values().forEach(p -> assertTrue(words.stream().anyMatch(wd -> wd.matches(p)), p));
        s().office = p(5000, 64, 5000);
        stage(3);
        assertTrue(Set.of(6L, 7L, 8L, 9L, 10L).containsAll(lineWaits()));
    }

    @Test
    void residenceStakedOnceNobodyIsNear() {
        respawn(0, 5);
        stage(1);
        at(0.5, -6, 180);
        // At z −6 the player is close to the home at z 5, so no residence stake goes in while they
        // stand there.
        tick(100);
        at(0.5, -30, 0);
        tick(100);
        assertTrue(staked("RESIDENCE").isEmpty());
        // Facing away from home at z −30 finally allows the single measured stake, placed within 5
        // blocks of the home on each axis.
        pl().yaw = 180;
        tick(20);
        List<Long> stakes = staked("PARCEL 0001 · RESIDENCE · MEASURED");
        assertEquals(1, stakes.size());
        class_2338 st = bp(stakes.get(0));
        assertTrue(Math.abs(x(st)) <= 5 && Math.abs(z(st) - 5) <= 5);
        assertFalse(st.method_19771(pos(0, 64, 5), 3));
        // A home moved 49 blocks gets a second residence stake.
        respawn(0, 54);
        until(() -> staked("RESIDENCE").size() == 2, 10);
    }

    @Test
    void fieldOfficeIsBuiltFurnishedAndFiled() {
        class_2338 l = office();
        assertEquals("Notice of Survey", lectern(l));
        // The barrel beside the lectern holds the Field Log in slot 0, the rod in slot 4, six
        // stakes in slot 8 and three of class_1802.field_8407 in slot 12.
        class_1799[] barrel = ((class_2586.Container) w().method_8321(l.method_10069(-1, 0, 0))).stacks;
        assertEquals("Field Log", title(barrel[0]));
        assertEquals(ModItems.SURVEY_ROD, barrel[4].getItem());
        assertEquals(ModItems.SURVEY_STAKE, barrel[8].getItem());
        assertEquals(6, barrel[8].getCount());
        assertEquals(class_1802.field_8407, barrel[12].getItem());
        assertEquals(3, barrel[12].getCount());
        assertEquals(class_2246.field_10071, block(l.method_10069(0, 5, 1)));
        assertEquals(THEODOLITE, block(l.method_10069(-2, -1, 5)));
        assertEquals("FIELD OFFICE · PARCEL 0001 · OPEN", s().stakeTags.get(l.method_10069(2, -1, 5).method_10063()));
        assertNotNull(s().memo);
        // Building the office also files the first two numbered report files.
        assertTrue(Files.exists(report("01_NOTICE_OF_SURVEY.txt")));
        assertTrue(Files.exists(report("02_FIELD_LOG.txt")));
    }

    @Test
    void hintLineLeadsToOfficeUnlessClose() {
        class_2338 o = office();
        // Eight blocks from the office the hint line counts as placed but lays no stakes.
        at(x(o), z(o) + 8, 0);
        tick(20);
        assertTrue(s().hintLinePlaced);
        assertTrue(staked("TO FIELD OFFICE").isEmpty());
        s().hintLinePlaced = false;
        // The player stands on the far side of the origin from the office, 2.5 times the office's
        // distance away, and the yaw is computed to face the office.
        double x = -1.5 * x(o), z = -1.5 * z(o);
        float yaw = (float) Math.toDegrees(Math.atan2(x(o) - x, z - z(o)));
        at(x, z, yaw + 180);
        tick(20);
        assertTrue(staked("TO FIELD OFFICE").isEmpty());
        pl().yaw = yaw;
        tick(20);
        List<Long> line = staked("TO FIELD OFFICE");
        assertFalse(line.isEmpty());
        for (long k : line) {
            Matcher m = Pattern.compile("PARCEL \\d{4} · TO FIELD OFFICE · (\\d+) m").matcher(s().stakeTags.get(k));
            assertTrue(m.matches());
            // Each tag gives the stake's horizontal distance to the office, to within 3 metres.
            assertEquals(Math.hypot(x(bp(k)) - x(o), z(bp(k)) - z(o)),
                    Integer.parseInt(m.group(1)), 3.0);
        }
    }

    @Test
    void memoBuriedWhilePlayerInRing() throws Exception {
        office();
        class_2338 m = bp(s().memo);
        // Forty blocks out is outside the ring; twenty blocks out while facing the memo still
        // blocks the burial.
        at(x(m) + 0.5, z(m) - 40, 180);
        tick(40);
        at(x(m) + 0.5, z(m) - 20, 0);
        tick(40);
        assertFalse(s().memoBuried);
        pl().yaw = 180;
        tick(20);
        assertTrue(s().memoBuried);
        m = bp(s().memo);
        // The memo site becomes a benchmark with a barrel directly below it that holds the memo
        // and a benchmark item.
        assertEquals(BENCHMARK, block(m));
        assertEquals("BENCHMARK · ELEV 64 · FILE REF · BELOW", s().benchmarkTags.get(m.method_10063()));
        class_1799[] barrel = ((class_2586.Container) w().method_8321(m.method_10074())).stacks;
        assertEquals("Internal Memo", title(barrel[0]));
        assertEquals(ModItems.BENCHMARK, barrel[4].getItem());
        assertTrue(Files.exists(report("04_INTERNAL_MEMO.txt")));
    }

    @Test
    void deathSitesGetNumberedBenchmarksWhenHidden() {
        stage(2);
        respawn(0, 1030);
        at(0.5, 1000.5, 0);
        Game.kill();
        at(10.5, 1000.5, 0);
        Game.kill();
        // Deaths are stored as packed positions in the order they happen.
        assertEquals(List.of(p(0, 64, 1000), p(10, 64, 1000)), s().deaths);
        pl().yaw = 180;
        tick(20);
        // Looking toward the death sites holds back the benchmarks; turning away places them,
        // numbered by death order.
        assertTrue(s().benchmarkTags.isEmpty());
        pl().yaw = 0;
        tick(20);
        assertEquals("BENCHMARK · ELEV 64 · INCIDENT 001", s().benchmarkTags.get(p(0, 64, 1000)));
        assertEquals("BENCHMARK · ELEV 64 · INCIDENT 002", s().benchmarkTags.get(p(10, 64, 1000)));
        assertEquals(BENCHMARK, block(pos(10, 64, 1000)));
    }

    @Test
    void placementsRecordedUpTo12000AndCounted() {
        // 12001 placements are made; the first one is dropped so that the newest 12000 are kept.
        for (int i = 0; i <= 12000; i++) Game.place(PLANKS, pos(i % 200, 64 + i / 200, 40));
        // A placement at y 50 returns class_1269.field_5814 and is not recorded.
        assertEquals(class_1269.field_5814, Game.place(PLANKS, pos(0, 50, 0)));
        assertEquals(12000, s().placed.size());
        assertFalse(s().placed.contains(p(0, 64, 40)));
        assertTrue(s().placed.contains(p(1, 64, 40)));
        assertFalse(s().placed.contains(p(0, 50, 0)));
        Game.command("/survey status");
        List<class_1657.Message> msgs = pl().messages;
        assertTrue(msgs.get(msgs.size() - 1).text().getString().contains("12000 blocks recorded"));
    }

    @Test
    void surveyorSpawnedHiddenWithTheodoliteOneAtATime() {
        // A distant office leaves the director free to choose a surveyor site anywhere; at stage 2
        // no surveyor appears.
        s().office = p(5000, 64, 5000);
        stage(2);
        tick(20);
        assertTrue(all(SURVEYOR).isEmpty());
        stage(3);
        until(() -> !all(SURVEYOR).isEmpty(), 100);
        Surveyor sv = all(SURVEYOR).get(0);
        class_2338 at = sv.method_24515();
        assertTrue(Sites.hidden(w(), at, 11));
        class_2350 dir = Arrays.stream(class_2350.values())
                .filter(d -> d.dy == 0 && d.method_10144() == sv.yaw).findFirst().orElseThrow();
        // The tripod stands beside the surveyor, on the side given by dir.method_10170(), and
        // faces the surveyor's direction.
        class_2680 tripod = w().method_8320(at.method_10093(dir.method_10170()));
        assertEquals(THEODOLITE, tripod.method_26204());
        assertEquals(dir, tripod.method_11654(dev.surveyed.block.TheodoliteBlock.field_11177));
        // A new spawn is due, yet the living surveyor is neither replaced nor joined by a second.
        s().nextSurveyorTick = 0;
        tick(20);
        assertFalse(sv.isRemoved());
        assertEquals(1, all(SURVEYOR).size());
    }

    @Test
    void chainmanAtNightOnlyNearNonCreativePlayers() {
        w().timeOfDay = 13000;
        tick(20);
        // Before stage 1 there is no chainman even at night, and none appears for a creative
        // player or in daytime.
        assertTrue(all(CHAINMAN).isEmpty());
        stage(1);
        pl().gameMode = class_1657.GameMode.CREATIVE;
        tick(20);
        assertTrue(all(CHAINMAN).isEmpty());
        pl().gameMode = class_1657.GameMode.SURVIVAL;
        s().nextChainmanTick = 0;
        w().timeOfDay = 0;
        tick(20);
        assertTrue(all(CHAINMAN).isEmpty());
        s().nextChainmanTick = 0;
        w().timeOfDay = 13000;
        tick(20);
        assertTrue(Sites.hidden(w(), all(CHAINMAN).get(0).method_24515(), 8));
        s().nextChainmanTick = 0;
        tick(20);
        // A second forced spawn keeps the count at one.
        assertEquals(1, all(CHAINMAN).size());
    }

    @Test
    void copyMeasuresHomeMirroredOnLegsAndSavesAtOnce() throws Exception {
        respawn(0, 0);
        // A 5 × 5 ring two blocks high gives 16 × 2 = 32 planks; with the two extra planks that
        // makes the 34 in Schedule B.
        for (int x = -2; x <= 2; x++)
            for (int z = -2; z <= 2; z++)
                for (int y = 64; y <= 65; y++)
                    if (Math.abs(x) == 2 || Math.abs(z) == 2) Game.place(PLANKS, pos(x, y, z));
        Game.place(PLANKS, pos(1, 64, -1));
        // This plank has nothing beneath it, so the copy props it up with a plaster column from
        // the floor (the three checks at y 0 to 2).
        Game.place(PLANKS, pos(0, 66, 3));
        Game.place(new class_1747(class_2246.field_10034, new class_1792.class_1793()), pos(-1, 64, 1));
        office();
        stage(4);
        until(() -> !s().replicas.isEmpty(), 200);
        SurveyState.Replica r = s().replicas.get(0);
        assertFalse(r.template);
        String saved = Files.readString(saved());
        // The replica origin is written to the save right away, before any autosave.
        assertTrue(saved.contains("\"origin\": " + r.origin));
        class_2338 o = bp(r.origin);
        // The plank at x +1 appears at x −1 in the copy, mirrored in x, and the chest's place at x
        // +1, z +1 is not filled with plaster.
        assertEquals(PLASTER, block(o.method_10069(-1, 0, -1)));
        assertEquals(class_2246.field_10124, block(o.method_10069(1, 0, -1)));
        assertNotEquals(PLASTER, block(o.method_10069(1, 0, 1)));
        for (int y = 0; y <= 2; y++) assertEquals(PLASTER, block(o.method_10069(0, y, 3)));
        // One measured stake sits five blocks east of the copy's origin.
        assertEquals(List.of(o.method_10069(5, 0, 0).method_10063()), staked("PARCEL 0001 · COPY · MEASURED"));
        String schedule = Files.readString(report("03_SCHEDULE_B.txt"));
        assertTrue(schedule.contains("34  Oak Planks") && schedule.contains("1  Chest (contents)"));
        String books = "";
        for (class_2338 q : class_2338.method_25996(o, 3, 2, 3))
            if (w().method_8321(q) instanceof class_2586.Lectern le) books += title(le.book);
        assertEquals("Schedule B", books);
        // Once a copy exists, a distant new respawn no longer moves the home.
        respawn(0, -100);
        tick(20);
        assertEquals(p(0, 64, 0), s().home);
    }

    @Test
    void smallHomeGetsTheTemplateDwelling() throws Exception {
        respawn(0, 0);
        // A single line of 29 planks is too small, so the copy uses the standard dwelling
        // template, with its stake six blocks south of the origin.
        for (int x = -14; x < 15; x++) Game.place(PLANKS, pos(x, 64, 3));
        office();
        stage(4);
        until(() -> !s().replicas.isEmpty(), 200);
        SurveyState.Replica r = s().replicas.get(0);
        assertTrue(r.template);
        assertEquals(List.of(bp(r.origin).method_10069(0, 0, 6).method_10063()), staked("COPY · MEASURED"));
        assertTrue(Files.readString(report("03_SCHEDULE_B.txt")).contains("standard dwelling"));
    }

    @Test
    void certificateAtHomeOrOfficeRemovesSurveyors() throws Exception {
        respawn(0, 0);
        s().office = p(0, 64, 30);
        s().replicas.add(new SurveyState.Replica());
        stage(5);
        // Standing 30 blocks away while facing the home prevents the certificate.
        tick(40);
        at(0.5, -30, 0);
        tick(20);
        assertNull(s().certificate);
        s().stage = 4; // a surveyor leaves by itself at stage 5; keep it until the rise
        Surveyor sv = SURVEYOR.method_5883(w(), class_3730.field_16467);
        sv.method_5808(20.5, 64, -20.5, 0, 0);
        sv.begin(class_2350.field_11043, 9, "COPY");
        w().method_8649(sv);
        // Turning away places the certificate at the home and removes the surveyor.
        pl().yaw = 180;
        tick(20);
        assertTrue(sv.isRemoved());
        assertEquals(p(0, 64, 0), s().certificate);
        assertEquals("Certificate of Survey", lectern(bp(s().certificate)));
        assertTrue(Files.exists(report("05_CERTIFICATE_OF_SURVEY.txt")));
        // Without a respawn point or a home, the certificate goes three blocks south of the
        // office, at (0, 64, 33).
        pl().setRespawn(null, null);
        s().home = null;
        s().certificate = null;
        tick(20);
        assertEquals(p(0, 64, 33), s().certificate);
    }

    @Test
    void tenantSettlesBesideCopyOncePlayerInRing() {
        s().office = p(5000, 64, 5000);
        SurveyState.Replica r = new SurveyState.Replica();
        r.origin = p(0, 64, -40);
        s().replicas.add(r);
        stage(5);
        // At 80 blocks from the copy nothing happens; at 25 blocks a tenant settles only once the
        // player faces away.
        at(0.5, 40, 0);
        tick(200);
        assertTrue(all(TENANT).isEmpty());
        at(0.5, -15, 180);
        tick(100);
        assertTrue(all(TENANT).isEmpty());
        pl().yaw = 0;
        tick(100);
        List<? extends class_1297> tenants = all(TENANT);
        assertEquals(1, tenants.size());
        assertTrue(tenants.get(0).method_24515().method_19771(bp(r.origin), 7));
        tick(200);
        // After another ten seconds there is still exactly one tenant.
        assertEquals(1, all(TENANT).size());
    }

    @Test
    void fieldReportsWrittenOnceAndOnlyWhenEnabled() throws Exception {
        Documents.Doc memo = Documents.memo(s());
        FieldReports.file(Game.server, s(), memo);
        Path f = report("04_INTERNAL_MEMO.txt");
        assertEquals(memo.toText(), Files.readString(f));
        Files.writeString(f, "x");
        // A report file that already exists is not overwritten.
        FieldReports.file(Game.server, s(), memo);
        assertEquals("x", Files.readString(f));
        // With writeFieldReports off, filing creates no file.
        SurveyConfig.INSTANCE.writeFieldReports = false;
        FieldReports.file(Game.server, s(), Documents.certificate(s()));
        assertFalse(Files.exists(report("05_CERTIFICATE_OF_SURVEY.txt")));
    }

    @Test
    void stateSavedEveryMinuteAndOnStopThenLoaded() throws Exception {
        Path f = saved();
        tick(1180);
        // Nothing is saved at 1180 ticks; the first save comes at 1200.
        assertFalse(Files.exists(f));
        tick(20);
        assertTrue(Files.exists(f));
        Game.place(PLANKS, pos(3, 64, 3));
        // Stopping saves the new placement, and the next start loads it back.
        Game.stop();
        Game.start();
        assertEquals(20, s().startTick);
        assertTrue(s().placed.contains(p(3, 64, 3)));
        Game.stop();
        Files.writeString(f, "{oops");
        // A corrupt save is logged and replaced by a new survey whose start tick is not pinned
        // yet.
        assertTrue(log(() -> assertDoesNotThrow(Game::start)).contains("starting a new survey"));
        assertEquals(-1, s().startTick);
    }

    @Test
    void pausedOrDisabledRunsOnlyBaselineAndAutosave() {
        Game.command("/survey pause");
        tick(1200);
        assertEquals(20, s().startTick);
        // While paused, the director only pins the start tick and autosaves; the border stays
        // unset.
        assertFalse(s().borderSet);
        assertTrue(Files.exists(saved()));
        Game.command("/survey resume");
        SurveyConfig.INSTANCE.enabled = false;
        // Disabling the survey in the config has the same effect, and enabling it again sets the
        // border on the next second.
        tick(20);
        assertFalse(s().borderSet);
        SurveyConfig.INSTANCE.enabled = true;
        tick(20);
        assertTrue(s().borderSet);
    }
}
