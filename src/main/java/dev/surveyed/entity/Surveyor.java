/*
 * Runs a scripted surveyor that stays idle (phase -1) until begin is called, and is discarded at
 * its first server tick if begin never ran. Every tick first checks the shared SurveyState and a
 * 9600-tick lifetime, then passes control to the current phase. SETUP stands facing the line,
 * WALKING places one stake per character of mark every 8 blocks from the origin, and LEAVING walks
 * on until Sites.hidden reports it out of view. Players in the way pause it, and right-clicks step
 * through LINES once each.
 */
package dev.surveyed.entity;

import dev.surveyed.registry.ModItems;
import dev.surveyed.survey.Sites;
import dev.surveyed.survey.SurveyDirector;
import dev.surveyed.survey.SurveyState;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;

/**
 * The surveyor on the line. Stands facing the boundary for a while,
 * then walks it, placing a stake at each station, and finally walks
 * off and disappears once out of sight. Waits for players standing in
 * the way and only talks when spoken to.
 */
public class Surveyor extends class_1314 {
    /**
     * Index 0 doubles as the warning to a blocking player. Right-clicks use the lines in order,
     * and each is shown once.
     */
    private static final String[] LINES = {
            "Please stand clear of the line.",
            "Sorry. I can't turn around.",
            "Nearly done here.",
            "The stakes are only for us. You can ignore them.",
            "It's a big parcel. You keep making it bigger.",
            "I'm not supposed to talk to you."
    };

    private static final int SETUP = 0;
    private static final int WALKING = 1;
    private static final int LEAVING = 2;
    private class_2350 lineDir = class_2350.field_11043;
    private int parcel;
    private String mark = "COPY";
    /**
     * -1 means begin has not run yet, which makes the tick discard the entity.
     */
    private int phase = -1;
    private int phaseTicks;
    private int station;
    private int life;
    private int waitTicks;
    /**
     * Ticks left to stand still after a stake is placed.
     */
    private int pause;
    private class_2338 origin = class_2338.field_10980;
    /**
     * Index of the next line to say on a right-click. 99 marks a surveyor that has been hit, which
     * ends the conversation for good.
     */
    private int spoken;

    public Surveyor(class_1299<? extends class_1314> type,
                     class_1937 level) {
        super(type, level);
        // Equips a SURVEY_ROD in slot field_6173 and sets that slot's chance value to 0.
        this.method_5673(class_1304.field_6173,
                new class_1799(ModItems.SURVEY_ROD));
        this.method_5946(class_1304.field_6173, 0.0F);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.20);
    }

    /**
     * Stores where the line starts: stations are measured from the block the surveyor stands on at
     * this call, so position it first.
     */
    public void begin(class_2350 dir, int parcel, String mark) {
        this.lineDir = dir;
        this.parcel = parcel;
        this.mark = mark;
        this.phase = SETUP;
        this.phaseTicks = 0;
        this.origin = this.method_24515();
    }

    @Override
    protected void method_5959() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_73183() instanceof class_3218 level)) return;
        this.life++;
        this.phaseTicks++;
        SurveyState state = SurveyDirector.state();
        if (this.phase < 0 || state == null
                || state.stage >= SurveyState.COMPLETE
                || this.life > 9600) {
            this.method_31472();
            return;
        }
        switch (this.phase) {
            case SETUP -> tickSetup(level);
            case WALKING -> tickWalking(level, state);
            default -> tickLeaving(level);
        }
    }

    /**
     * Sets all three yaw values so the entity turns as a whole. The pitch tilts down 8 degrees
     * only during SETUP.
     */
    private void faceLine() {
        float yaw = this.lineDir.method_10144();
        this.method_36456(yaw);
        this.method_5847(yaw);
        this.field_6283 = yaw;
        this.method_36457(this.phase == SETUP ? 8.0F : 0.0F);
    }

    private void tickSetup(class_3218 level) {
        // Cancels any path each tick so it holds still while set up.
        this.method_5942().method_6340();
        faceLine();
        // Plays at phaseTicks 40, 200, 360 and so on, one sound every 160 ticks.
        if (this.phaseTicks % 160 == 40) {
            level.method_8396(null, this.method_24515(),
                    class_3417.field_26972,
                    class_3419.field_15254, 0.35F, 0.7F);
        }
        // Staggers start times: a method_5628 value of 10 gives 10 % 7 = 3, so the wait is 500 +
        // 120 = 620 ticks.
        if (this.phaseTicks > 500 + (this.method_5628() % 7) * 40) {
            this.phase = WALKING;
            this.phaseTicks = 0;
        }
    }

    /**
     * Station n sits 8 * (n + 1) blocks from the origin along the line: 8, 16, 24 and so on.
     */
    private class_2338 stationTarget() {
        return this.origin.method_10079(this.lineDir, 8 * (this.station + 1));
    }

    private void tickWalking(class_3218 level, SurveyState state) {
        // Leaves after one stake per mark character, or after 2400 ticks in this phase even if
        // some are left.
        if (this.station >= this.mark.length()
                || this.phaseTicks > 2400) {
            this.phase = LEAVING;
            this.phaseTicks = 0;
            return;
        }
        // A nearby player within 2.5 blocks halts it, unless method_7325 is true for that player.
        class_1657 blocker = level.method_18460(this, 2.5);
        if (blocker != null && !blocker.method_7325()) {
            this.method_5942().method_6340();
            faceLine();
            // Warns only once per stop, exactly when the wait reaches 60 ticks. waitTicks resets
            // once the path is clear.
            if (++this.waitTicks == 60
                    && blocker instanceof class_3222 sp) {
                say(sp, LINES[0]);
            }
            return;
        }
        this.waitTicks = 0;
        if (pause > 0) {
            pause--;
            this.method_5942().method_6340();
            faceLine();
            return;
        }
        class_2338 column = stationTarget();
        class_2338 target = Sites.surface(
                level, column.method_10263(), column.method_10260());
        // With no surface at that column, the station is skipped and no stake is placed.
        if (target == null) {
            station++;
            return;
        }
        // The squared-distance check (2.5 blocks, 6.25 squared) lets it plant the stake without
        // standing exactly on the spot.
        if (this.method_73189().method_1025(class_243.method_24955(target))
                < 2.5 * 2.5) {
            // The station number is 1-based and is passed with the total count and this station's
            // mark character.
            String tag = Sites.stakeTag(
                    this.parcel, this.station + 1,
                    this.mark.length(), this.mark.charAt(this.station));
            // Tries one block to the side given by method_10170. If that placement returns false,
            // it falls back to the surface block itself, and the fallback's result is ignored.
            class_2338 stakeAt = target.method_10093(
                    this.lineDir.method_10170());
            if (!Sites.placeStake(level, state, stakeAt,
                    this.lineDir.method_10153(), tag)) {
                Sites.placeStake(level, state, target,
                        this.lineDir.method_10153(), tag);
            }
            this.method_6104(class_1268.field_5808);
            level.method_8396(null, target, class_3417.field_14808,
                    class_3419.field_15254, 0.5F, 0.9F);
            SurveyDirector.markDirty();
            station++;
            // station advances before the pause, so the next tick aims at the following column.
            pause = 50;
        } else if (this.phaseTicks % 20 == 0
                || this.method_5942().method_6357()) {
            this.method_5942().method_6337(
                    target.method_10263() + 0.5, target.method_10264(),
                    target.method_10260() + 0.5, 0.8);
        }
    }

    private void tickLeaving(class_3218 level) {
        // Re-aims at phaseTicks 1, 41, 81 and so on, each time at a point 24 blocks ahead of where
        // it now is, so it keeps walking along the line.
        if (this.phaseTicks % 40 == 1) {
            class_2338 away = this.method_24515().method_10079(this.lineDir, 24);
            this.method_5942().method_6337(
                    away.method_10263() + 0.5, away.method_10264(),
                    away.method_10260() + 0.5, 0.8);
        }
        // It must walk for at least 100 ticks first. The hidden check then uses a point 1 block
        // above its feet, with 28.0 and 0.25 as arguments.
        if (this.phaseTicks > 100 && Sites.hidden(level,
                this.method_73189().method_1031(0.0, 1.0, 0.0),
                28.0, 0.25)) {
            this.method_31472();
        }
    }

    private void say(class_3222 player, String line) {
        player.method_64398(
                class_2561.method_43470("Surveyor: ")
                        .method_27692(class_124.field_1063)
                        .method_10852(class_2561.method_43470(line)
                                .method_27695(class_124.field_1080,
                                        class_124.field_1056)));
    }

    @Override
    protected class_1269 method_5992(class_1657 player,
                                       class_1268 hand) {
        // Only main-hand interactions count. Otherwise one right-click, which can arrive once per
        // hand, would use up two lines.
        if (player instanceof class_3222 sp
                && hand == class_1268.field_5808) {
            if (this.spoken < LINES.length) {
                say(sp, LINES[this.spoken++]);
            } else {
                sp.method_7353(class_2561
                        .method_43470("The surveyor keeps working.")
                        .method_27695(class_124.field_1080,
                                class_124.field_1056), true);
            }
        }
        // Reports field_5812 in every case, even for a non-server player or the off hand.
        return class_1269.field_5812;
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source,
                                 float amount) {
        if (source.method_48789(class_8103.field_42242)) {
            return super.method_64397(level, source, amount);
        }
        // A hit from a player jumps spoken to 99. That makes this reply one-off and silences
        // right-click lines from then on.
        if (source.method_5529() instanceof class_3222 sp
                && this.spoken < 99) {
            this.spoken = 99;
            say(sp, "Please don't. I'm working.");
        }
        return false;
    }

    @Override
    public boolean method_5810() { return false; }

    @Override
    public boolean method_5931() { return false; }

    @Override
    public boolean method_31746() { return false; }

    @Override
    public boolean method_5974(double distance) { return true; }
}
