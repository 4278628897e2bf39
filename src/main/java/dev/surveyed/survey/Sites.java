package dev.surveyed.survey;

import dev.surveyed.block.StakeBlock;
import dev.surveyed.registry.ModBlocks;

import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2784;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * World-geometry heuristics for placing survey stakes. Every check errs toward
 * <b>not</b> placing, so a site that fails any test is simply skipped.
 */
public final class Sites {
    private Sites() {}

    /** {@code true} when the block may be overwritten by a stake. */
    public static boolean canPlaceInto(class_3218 level, class_2338 pos) {
        if (!level.method_8477(pos) || level.method_31606(pos)) return false;
        class_2680 state = level.method_8320(pos);
        if (state.method_26215()) return true;
        return state.method_45474()
                && state.method_26227().method_15769()
                // Two-block plants are left alone.
                && !(state.method_26204() instanceof class_2320)
                && !state.method_31709();
    }

    /** The surface position above a column, or {@code null} when it fails a test. */
    public static @Nullable class_2338 surface(class_3218 level, int x, int z) {
        if (!level.method_8477(new class_2338(x, 0, z))) return null;
        if (!insideParcel(level, x, z, 6)) return null;
        int surfaceY = level.method_8624(class_2902.class_2903.field_13203, x, z) - 1;
        class_2338 pos = new class_2338(x, surfaceY + 1, z);
        class_2680 ground = level.method_8320(pos.method_10074());
        if (!ground.method_26227().method_15769()) return null;
        if (!ground.method_26206(level, pos.method_10074(), class_2350.field_11036)) return null;
        // Plaster ground is never used.
        if (ground.method_27852(ModBlocks.PLASTER) || ground.method_27852(ModBlocks.PLASTER_SLAB)) return null;
        return canPlaceInto(level, pos) ? pos : null;
    }

    /** Scales a "how many blocks" tuning constant to the configured parcel size. */
    public static int scaled(int blocks) {
        int size = SurveyConfig.INSTANCE.parcelSize;
        // 512 and above keep the defaults; smaller parcels shrink them, down to 30%.
        double f = size <= 0 ? 1.0 : Math.max(0.3, Math.min(1.0, size / 512.0));
        // The floor of 6 overrides small results: scaled(10) at f = 0.3 rounds to 3 but returns 6.
        return Math.max(6, (int) Math.round(blocks * f));
    }

    /** {@code true} when the column sits well inside the parcel. */
    public static boolean insideParcel(class_3218 level, int x, int z, int margin) {
        class_2784 border = level.method_8621();
        // The bounds are strict. With a border edge at 0 and a margin of 6, x must be at least 7.
        return x > border.method_11976() + margin && x < border.method_11963() - margin
                && z > border.method_11958() + margin && z < border.method_11977() - margin;
    }

    /** {@code true} when no player is plausibly in view of {@code target}. */
    public static boolean hidden(class_3218 level, class_243 target, double minDist, double fovDot) {
        for (class_3222 player : level.method_18456()) {
            if (player.method_7325()) continue;
            class_243 eye = player.method_33571();
            double dist = eye.method_1022(target);
            // A single player closer than minDist rejects the site at once, whichever way they
            // face. With no players the loop never runs and the site counts as hidden.
            if (dist < minDist) return false;
            // Players more than 220 blocks away never make a site visible.
            if (dist > 220.0) continue;
            class_243 toTarget = target.method_1020(eye).method_1029();
            if (player.method_5828(1.0F).method_1026(toTarget) < fovDot) continue;
            // Inside (roughly) their view cone: visible unless the ray is blocked well short of the target.
            class_3965 hit = level.method_17742(new class_3959(
                    eye, target, class_3959.class_3960.field_23142,
                    class_3959.class_242.field_1348, player));
            if (hit.method_17783() == class_239.class_240.field_1333 || hit.method_17784().method_1025(target) < 6.0) {
                return false;
            }
        }
        return true;
    }

    public static boolean hidden(class_3218 level, class_2338 pos, double minDist) {
        // Block positions always use 0.25 as the fovDot threshold.
        return hidden(level, class_243.method_24953(pos), minDist, 0.25);
    }

    /** Distance to the nearest player ({@link Double#MAX_VALUE} when none). */
    public static double nearestPlayer(class_3218 level, class_2338 pos) {
        class_243 center = class_243.method_24953(pos);
        double best = Double.MAX_VALUE;
        for (class_3222 player : level.method_18456()) {
            if (!player.method_7325()) best = Math.min(best, Math.sqrt(player.method_5707(center)));
        }
        return best;
    }

    /** Finds a hidden, valid surface position in the given ring, or null. */
    public static @Nullable class_2338 hiddenSpotAround(class_3218 level, class_2338 center,
                                                        int minDist, int maxDist,
                                                        double hideDist, class_5819 random) {
        // Gives up and returns null after 24 random tries.
        for (int attempt = 0; attempt < 24; attempt++) {
            double angle = random.method_43058() * Math.PI * 2.0;
            // Rounding to whole blocks can shift a spot slightly off the ring.
            double dist = minDist + random.method_43058() * (maxDist - minDist);
            int x = center.method_10263() + (int) Math.round(Math.cos(angle) * dist);
            int z = center.method_10260() + (int) Math.round(Math.sin(angle) * dist);
            class_2338 spot = surface(level, x, z);
            if (spot != null && hidden(level, spot, hideDist)) return spot;
        }
        return null;
    }

    /**
     * Places a ground-level stake, replacing the block <b>at</b> {@code pos},
     * and records its tag.
     */
    public static boolean placeStake(class_3218 level, SurveyState state,
                                     class_2338 pos, class_2350 groundFacing, String tag) {
        if (!canPlaceInto(level, pos)) return false;
        class_2680 stake = ModBlocks.SURVEY_STAKE.method_9564()
                .method_11657(StakeBlock.field_11177, groundFacing);
        level.method_8652(pos, stake, 3);
        // A later stake at the same position overwrites the earlier tag.
        state.stakeTags.put(pos.method_10063(), tag);
        return true;
    }

    // ---- stake-run inscriptions -------------------------------------------

    private static final String[] MARKS = {
            "VACANT", "TENANT", "COPY", "EXACT", "ORIGINAL", "HOLDOVER", "OCCUPANT",
            "RESIDENT", "SURPLUS", "LEASE", "BOTH", "TWICE", "MEASURED", "RETIRED",
            "KEPT", "ARCHIVE", "SECOND"};

    public static String randomMark(class_5819 random) {
        return MARKS[random.method_43048(MARKS.length)];
    }

    /** The survey tag of one stake, carrying one letter of a run's word. */
    public static String stakeTag(int parcel, int station, int stations, char mark) {
        // The 4 is a minimum width, not a limit: parcel 7 prints as 0007, and 12345 stays 12345.
        return String.format("PARCEL %04d \u00b7 STATION %d OF %d \u00b7 MARK %c",
                parcel, station, stations, mark);
    }

    /**
     * Plants one labelled run of stakes in a line, each stake 8 blocks from the
     * last, inscriptions spelling out a random word.
     */
    public static int placeLine(class_3218 level, SurveyState state,
                                class_2338 start, class_2350 along, class_5819 random) {
        String word = randomMark(random);
        // The counter advances even when no stake of this run gets placed, so parcel numbers can
        // have gaps.
        int parcel = ++state.parcelCounter;
        int placed = 0;
        // Stations are numbered against the full word length, so a run with skipped stakes still
        // reads "OF n", where n is the number of letters. Words have at most 8 letters, so the
        // last stake is at most 56 blocks from start.
        for (int i = 0; i < word.length(); i++) {
            // The first stake goes on the start column itself (i = 0).
            class_2338 column = start.method_10079(along, i * 8);
            class_2338 spot = surface(level, column.method_10263(), column.method_10260());
            if (spot != null && hidden(level, spot, scaled(20))
                    && placeStake(level, state, spot, along.method_10153(),
                    stakeTag(parcel, i + 1, word.length(), word.charAt(i)))) {
                placed++;
            }
        }
        return placed;
    }
}
