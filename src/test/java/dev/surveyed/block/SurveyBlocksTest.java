/*
 * Checks the mod's placed blocks and the survey rod inside a game started by GameTestBase. Helpers
 * place an item at y 64 and return the text of the newest action-bar message after an interaction
 * that must succeed. The tests cover facing on placement, the text that stakes, benchmarks and the
 * theodolite show from SurveyDirector's shared state, the rod's grid reading, and outline shapes
 * in pixels. Uses through Client.world() must succeed without adding messages, which is how the
 * tests show that text comes only from the server side.
 */
package dev.surveyed.block;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.surveyed.GameTestBase;
import dev.surveyed.registry.ModBlocks;
import dev.surveyed.registry.ModItems;
import dev.surveyed.survey.SurveyDirector;
import dev.surveyed.survey.SurveyState;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

import standin.game.Client;
import standin.game.Game;

class SurveyBlocksTest extends GameTestBase {
    /**
     * The interaction must return field_5812 and the newest message must be an overlay; the
     * messages list must not be empty when this is called.
     */
    private static String bar(class_1269 result) {
        assertEquals(class_1269.field_5812, result);
        var m = Game.player().messages.get(Game.player().messages.size() - 1);
        assertTrue(m.overlay());
        return m.text().getString();
    }

    /**
     * Every placement is at y 64, so the messages that print ELEV read 64.
     */
    private static class_2338 place(class_1792 item, int x, int z) {
        class_2338 pos = new class_2338(x, 64, z);
        assertEquals(class_1269.field_5812, Game.place((class_1747) item, pos));
        return pos;
    }

    @Test
    void stakeAndTheodoliteFaceBackTowardThePlacer() {
        // The two yaws are opposite, so the two asserted facings must differ as well.
        Game.player().yaw = -90;
        class_2338 stake = place(ModItems.SURVEY_STAKE, 2, 2);
        Game.player().yaw = 90;
        class_2338 theodolite = place(ModItems.THEODOLITE, 3, 2);
        assertEquals(class_2350.field_11039, Game.world().method_8320(stake).method_11654(class_2383.field_11177));
        assertEquals(class_2350.field_11034, Game.world().method_8320(theodolite).method_11654(class_2383.field_11177));
    }

    @Test
    void stakeAndBenchmarkShowTheirRecordOnTheServerOnly() {
        class_2338 stake = place(ModItems.SURVEY_STAKE, 2, -5), mark = place(ModItems.BENCHMARK, 3, -5);
        // Grid text writes N for negative z and E for positive x, so x 2, z -5 reads N 5 · E 2.
        assertEquals("UNREGISTERED STAKE · N 5 · E 2", bar(Game.useBlock(Game.world(), stake)));
        assertEquals("BENCHMARK · ELEV 64 · N 5 · E 3", bar(Game.useBlock(Game.world(), mark)));
        // Tags stored in the state under the packed position from method_10063 replace the default
        // text.
        SurveyDirector.state().stakeTags.put(stake.method_10063(), "STAKE TAG");
        SurveyDirector.state().benchmarkTags.put(mark.method_10063(), "MARK TAG");
        assertEquals("STAKE TAG", bar(Game.useBlock(Game.world(), stake)));
        assertEquals("MARK TAG", bar(Game.useBlock(Game.world(), mark)));
        // Client-side uses still return success but add nothing, so the count stays at the four
        // server uses.
        assertEquals(class_1269.field_5812, Game.useBlock(Client.world(), stake));
        assertEquals(class_1269.field_5812, Game.useBlock(Client.world(), mark));
        assertEquals(4, Game.player().messages.size());
    }

    @Test
    void theodoliteSightsCopyThenMemoThenOffice() throws Exception {
        class_2338 pos = place(ModItems.THEODOLITE, 5, 5);
        SurveyState s = SurveyDirector.state();
        assertEquals("LEVEL · NOTHING SIGHTED", bar(Game.useBlock(Game.world(), pos)));
        // The office is 10 blocks north of the theodolite (z 5 to z -5), so it reads bearing 000°
        // at 10 m.
        s.office = new class_2338(5, 64, -5).method_10063();
        assertEquals("SIGHTED · FIELD OFFICE · BEARING 000° · 10 m", bar(Game.useBlock(Game.world(), pos)));
        // Which target is sighted follows the stage: office before, memo at stage 3, copy at stage
        // 4. The copy origin is -10 x and +10 z away, so it reads 225° and round(√200 ≈ 14.1) = 14
        // m.
        s.memo = new class_2338(15, 64, 5).method_10063();
        SurveyState.Replica copy = new SurveyState.Replica();
        copy.origin = new class_2338(-5, 64, 15).method_10063();
        s.replicas.add(copy);
        s.stage = 3;
        assertEquals("SIGHTED · FILE REF · BEARING 090° · 10 m", bar(Game.useBlock(Game.world(), pos)));
        s.stage = 4;
        assertEquals("SIGHTED · PARCEL 0001 (COPY) · BEARING 225° · 14 m", bar(Game.useBlock(Game.world(), pos)));
        var sounds = Game.world().sounds;
        // Each of the four server uses played a sound, including the one that sighted nothing, and
        // the last one is played at the theodolite.
        assertEquals(4, sounds.size());
        assertEquals(pos, sounds.get(3).pos());
        assertEquals("item.spyglass.use", sounds.get(3).sound().id().path);
        var player = Game.player();
        var world = Game.world();
        // Used after Game.stop() through references kept from before, the theodolite falls back to
        // the plain NOTHING SIGHTED text without the LEVEL prefix.
        Game.stop();
        world.method_8320(pos).onUse(world, pos, player, null);
        assertEquals("NOTHING SIGHTED", player.messages.get(player.messages.size() - 1).text().getString());
    }

    @Test
    void rodReadsTheGridReferenceOnTheServerOnly() {
        class_2338 pos = new class_2338(10, 64, -20);
        // x 10, z -20 gives N 20 · E 10 · ELEV 64, so the rod puts the grid first, unlike the
        // benchmark's ELEV-first text.
        assertEquals("N 20 · E 10 · ELEV 64", bar(Game.useItemOn(Game.world(), ModItems.SURVEY_ROD, pos)));
        Game.useItemOn(Client.world(), ModItems.SURVEY_ROD, pos);
        assertEquals(1, Game.player().messages.size());
    }

    /**
     * Scales the single box of a shape by 16 to turn block units into pixels.
     */
    private static double[] px(class_265 shape) {
        assertEquals(1, shape.boxes.size());
        var b = shape.boxes.get(0);
        return new double[]{b.minX * 16, b.minY * 16, b.minZ * 16, b.maxX * 16, b.maxY * 16, b.maxZ * 16};
    }

    @Test
    void shapesAndTheStakesMissingCollision() {
        class_2338 o = class_2338.field_10980;
        class_2680 stake = ModBlocks.SURVEY_STAKE.method_9564();
        assertArrayEquals(new double[]{6, 0, 6, 10, 15, 10}, px(stake.getOutlineShape(Game.world(), o)));
        // The stake's lack of collision is checked through method_1110 on its method_26220 shape,
        // even though it has an outline.
        assertTrue(stake.method_26220(Game.world(), o).method_1110());
        assertArrayEquals(new double[]{2, 0, 2, 14, 16, 14}, px(ModBlocks.THEODOLITE.method_9564().getOutlineShape(Game.world(), o)));
        // The benchmark is one pixel tall and inset 2 pixels on each side, like the theodolite.
        assertArrayEquals(new double[]{2, 0, 2, 14, 1, 14}, px(ModBlocks.BENCHMARK.method_9564().getOutlineShape(Game.world(), o)));
    }
}
