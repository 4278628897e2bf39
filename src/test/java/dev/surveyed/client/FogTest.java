/*
 * Checks the mod's overworld fog. Each check sets the time of day, renders a frame, and reads
 * start, end, sky end and cloud end from Client.lastFog. Day and night distances from SurveyConfig
 * are blended by time. Vanilla values stay untouched when fog is off, when the configured distance
 * is farther than vanilla, or outside the overworld; the last case calls the fog method directly
 * with a nether-keyed level.
 */
package dev.surveyed.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import dev.surveyed.GameTestBase;
import dev.surveyed.survey.SurveyConfig;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import standin.game.Client;
import standin.game.Game;

class FogTest extends GameTestBase {
    // Vanilla at 12 chunks: start 96, end and sky 192; clouds 32 chunks.
    private static final float[] VANILLA = {96, 192, 192, 512};

    /**
     * The four fields are returned in the order VANILLA uses.
     */
    private static float[] fog(long timeOfDay) {
        Game.world().timeOfDay = timeOfDay;
        Client.renderFrame();
        class_7285 f = Client.lastFog;
        return new float[]{f.field_60582, f.field_60584, f.field_60099, f.field_60100};
    }

    @Test
    void overworldFogBlendsDayAndNightDistances() {
        // Defaults: fogDistance 96, fogDistanceNight 52; start 0.55 x end, sky and clouds at most 3 x end.
        assertArrayEquals(new float[]{52.8f, 96, 192, 288}, fog(11999), 1e-3f);
        // At 13200 the end is 60.8, between 96 and 52, so start = 0.55 × 60.8 = 33.44 and sky and
        // clouds = 3 × 60.8 = 182.4, nearer than vanilla's 192.
        assertArrayEquals(new float[]{33.44f, 60.8f, 182.4f, 182.4f}, fog(13200), 1e-3f);
        // Full night uses fogDistanceNight 52: start 28.6, with sky and clouds at 156.
        assertArrayEquals(new float[]{28.6f, 52, 156, 156}, fog(18000), 1e-3f);
        // 47250 behaves like 23250 of the next day, partway back toward day with an end of 74. Sky
        // keeps vanilla's 192 because 3 × 74 = 222 is farther, while clouds take 222, nearer than
        // 512.
        assertArrayEquals(new float[]{40.7f, 74, 192, 222}, fog(24000 + 23250), 1e-3f);
        // A negative time also lands in a blend: end 66.667 and clouds 200, which is 3 × 66.667.
        assertArrayEquals(new float[]{36.667f, 66.667f, 192, 200}, fog(-1000), 1e-3f);
    }

    @Test
    void fogLeftAloneOffOverworldWhenOffOrFarther() {
        SurveyConfig c = SurveyConfig.INSTANCE;
        // 400 is farther than vanilla's 192, so nothing changes.
        c.fogDistance = c.fogDistanceNight = 400;
        assertArrayEquals(VANILLA, fog(6000));
        c.fogDistance = c.fogDistanceNight = 32;
        c.fog = false;
        assertArrayEquals(VANILLA, fog(6000));
        c.fog = true;
        // Overriding only method_27983 to the nether key is enough to make the mod skip this
        // level.
        class_5321<class_1937> nether = class_5321.method_29179(class_7924.WORLD, class_2960.method_60655("minecraft", "the_nether"));
        class_638 level = new class_638(Game.world()) {
            @Override public class_5321<class_1937> method_27983() { return nether; }
        };
        class_7285 f = new class_7285();
        // The preset cloud value must come through the call unchanged for the comparison with
        // VANILLA to pass.
        f.field_60100 = 512;
        new class_11398().method_42591(f, Client.camera, level, 192, new class_9779());
        assertArrayEquals(VANILLA, new float[]{f.field_60582, f.field_60584, f.field_60099, f.field_60100});
    }
}
