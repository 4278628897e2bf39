/*
 * Checks the Sites and Structures helpers against a live world, reusing pos, w, s, pl, tick and
 * block from SurveyDirectorTest. put places a block only when given one and returns the position
 * either way. The tests cover when a spot counts as hidden from the player, which columns give a
 * usable surface, how sizes scale with the parcel size, how a measured structure is copied in
 * plaster, and where copy sites and offices may go.
 */
package dev.surveyed.survey;

import static dev.surveyed.survey.SurveyDirectorTest.*;
import static dev.surveyed.registry.ModBlocks.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.surveyed.GameTestBase;

import java.util.Map;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class SitesAndStructuresTest extends GameTestBase {
    static class_2338 put(int x, int y, int z, class_2248 b) {
        class_2338 pos = pos(x, y, z);
        if (b != null) w().method_8652(pos, b.method_9564(), 3);
        return pos;
    }

    @Test
    void hiddenNeedsDistanceAndCoverOrLookingAway() {
        // At the same 30-block distance, z 30 is seen and z -30 is hidden; z -5 is too near to be
        // hidden, and z 250 is far enough to be hidden.
        assertFalse(Sites.hidden(w(), put(0, 64, 30, null), 12));
        assertTrue(Sites.hidden(w(), put(0, 64, -30, null), 12));
        assertFalse(Sites.hidden(w(), put(0, 64, -5, null), 12));
        assertTrue(Sites.hidden(w(), put(0, 64, 250, null), 12));
        // One stone at z 29 does not hide z 30, but adding another at z 27 does.
        put(0, 64, 29, class_2246.field_10340);
        assertFalse(Sites.hidden(w(), put(0, 64, 30, null), 12));
        put(0, 64, 27, class_2246.field_10340);
        assertTrue(Sites.hidden(w(), put(0, 64, 30, null), 12));
        // A spectator player counts as seeing nothing, so even a spot 3 blocks away is hidden.
        pl().gameMode = class_1657.GameMode.SPECTATOR;
        assertTrue(Sites.hidden(w(), put(0, 64, 3, null), 12));
    }

    @Test
    void surfaceRefusesUnloadedWetPlasterPlantsAndParcelEdge() {
        assertNotNull(Sites.surface(w(), 0, 150));
        assertNull(Sites.surface(w(), 0, 200));
        // Columns with field_10382 or plaster beneath, or field_10214 at y 64, are refused, while
        // field_10479 at x 8 still gives the surface at y 64.
        put(5, 63, 5, class_2246.field_10382);
        put(6, 63, 5, PLASTER);
        put(7, 64, 5, class_2246.field_10214);
        put(8, 64, 5, class_2246.field_10479);
        for (int x = 5; x <= 7; x++) assertNull(Sites.surface(w(), x, 5));
        assertEquals(pos(8, 64, 5), Sites.surface(w(), 8, 5));
        // After 20 ticks, 58, -57 is inside the parcel while x 59 and z -58 are outside.
        tick(20);
        assertNotNull(Sites.surface(w(), 58, -57));
        assertNull(Sites.surface(w(), 59, 0));
        assertNull(Sites.surface(w(), 0, -58));
    }

    @Test
    void scaledShrinksWithParcelDownTo30PercentAndAFloorOf6() {
        // At the default parcel size, 40 scales to 12 (30 percent), while 10 gives the floor of 6
        // rather than 3; size 256 halves 40 to 20, and 1024 or 0 leave it at 40.
        assertEquals(12, Sites.scaled(40));
        assertEquals(6, Sites.scaled(10));
        SurveyConfig.INSTANCE.parcelSize = 256;
        assertEquals(20, Sites.scaled(40));
        SurveyConfig.INSTANCE.parcelSize = 1024;
        assertEquals(40, Sites.scaled(40));
        SurveyConfig.INSTANCE.parcelSize = 0;
        assertEquals(40, Sites.scaled(40));
    }

    @Test
    void measureMirrorsKeepsStairsAndSlabsAndCountsOmissions() {
        class_2248[] blocks = {class_2246.field_10161, class_2246.field_10563, class_2246.field_10119,
                class_2246.field_10069, class_2246.field_10034, class_2246.field_10336, class_2246.field_10033,
                class_2246.field_10521, class_2246.field_10479, null};
        // Lays a row from x 1 to 10 and records each spot in placed; x 10 is null, so an empty
        // spot is recorded too.
        for (int i = 0; i < blocks.length; i++) s().placed.add(put(i + 1, 64, 0, blocks[i]).method_10063());
        // The stairs at x 2 are turned to face field_11034 so the copy can show the facing
        // mirrored.
        w().method_8652(put(2, 64, 0, null), class_2246.field_10563.method_9564()
                .method_11657(class_2510.field_11571, class_2350.field_11034), 3);
        // A recorded block 30 away lies outside the radius of 20 and is not measured.
        s().placed.add(put(30, 64, 0, class_2246.field_10161).method_10063());
        class_2338 home = pos(0, 64, 0);
        Structures.Measurement m = Structures.measure(w(), s(), home, 20, 6000);
        assertEquals(Map.of("Oak Planks", 1, "Oak Stairs", 1, "Oak Slab", 1), m.materials());
        assertEquals("{Bed (occupied)=1, Chest (contents)=1, Lights (not measured)=1, Glass (transparent)=1, "
                + "Doors (left open)=1, Fittings (not measured)=1}", m.omitted().toString());
        // The row at +1..+3 is mirrored to -1..-3, so minDx is -3.
        assertEquals(-3, m.minDx());
        // Builds the three measured blocks 40 north of home, each replaced by its plaster form,
        // with the stairs turned to field_11039.
        assertEquals(3, Structures.buildCopy(w(), pos(0, 64, -40), m));
        assertEquals(PLASTER, block(pos(-1, 64, -40)));
        class_2680 stairs = w().method_8320(pos(-2, 64, -40));
        assertEquals(PLASTER_STAIRS, stairs.method_26204());
        assertEquals(class_2350.field_11039, stairs.method_11654(class_2510.field_11571));
        assertEquals(PLASTER_SLAB, block(pos(-3, 64, -40)));
        // Lowering the last argument from 6000 to 1 leaves a single measured block.
        assertEquals(1, Structures.measure(w(), s(), home, 20, 1).blocks().size());
    }

    @Test
    void sitesRefuseSpotsInViewNearOrOnSteepGround() {
        // A 3 by 5 box 30 behind the player is hidden; one 30 ahead, 15 behind, or at x 40, z 3 is
        // not.
        assertTrue(Structures.hiddenBox(w(), pos(0, 64, -30), 3, 5));
        assertFalse(Structures.hiddenBox(w(), pos(0, 64, 30), 3, 5));
        assertFalse(Structures.hiddenBox(w(), pos(0, 64, -15), 3, 5));
        assertFalse(Structures.hiddenBox(w(), pos(40, 64, 3), 3, 5));
        class_5819 r = new class_5819(7);
        class_2338 ahead = pos(0, 64, 100), behind = pos(0, 64, -100);
        // No copy site is found ahead; behind, the found origin is at y 64 and passes method_19771
        // with 46 but not with 26.
        assertNull(Structures.siteForCopy(w(), ahead, ahead, Structures.template(), r));
        class_2338 o = Structures.siteForCopy(w(), behind, behind, Structures.template(), r);
        assertEquals(64, o.method_10264());
        assertTrue(o.method_19771(behind, 46) && !o.method_19771(behind, 26));
        // A three-high stone column at 3, 4 stops the office from being built, and replacing the
        // top stone with field_10124 lets it build.
        put(3, 64, 4, class_2246.field_10340);
        put(3, 65, 4, class_2246.field_10340);
        put(3, 66, 4, class_2246.field_10340);
        Documents.Doc d = Documents.memo(s());
        assertNull(Structures.buildOffice(w(), pos(0, 64, 0), s(), d, d));
        put(3, 66, 4, class_2246.field_10124);
        assertNotNull(Structures.buildOffice(w(), pos(0, 64, 0), s(), d, d));
    }
}
