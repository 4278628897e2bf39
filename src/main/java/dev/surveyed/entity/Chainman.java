/*
 * A server-side pursuer that is torn down after 7200 ticks of life, when the level's method_8530
 * check is true, or when SurveyDirector has no state. Each tick it picks the closest eligible
 * player within 64 blocks, looks at them and re-paths toward them. Once within 1.4 blocks it
 * captures them: an effect, a sound, a teleport to the spot SurveyDirector.captureDestination
 * returns (if any) and an overlay message. It then discards itself. With no player to chase, it
 * gives up once it has lived more than 400 ticks.
 */
package dev.surveyed.entity;

import dev.surveyed.survey.SurveyDirector;

import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;

import org.jetbrains.annotations.Nullable;

/**
 * Hunts the nearest player during the night and, on reaching them,
 * carries them to the next station before vanishing.
 */
public class Chainman extends class_1314 {
    /**
     * Ticks since creation. It drives the 7200 and 400 tick limits and the 60-tick sound cadence.
     */
    private int life;
    /**
     * Countdown to the next path request. Starting at 0, the first hunting tick requests a path at
     * once.
     */
    private int repath;

    public Chainman(class_1299<? extends class_1314> type,
                     class_1937 level) {
        super(type, level);
    }

    /**
     * Builds on the class_1314 defaults with three attribute values: 40.0, 0.24 and 64.0.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.24)
                .method_26868(class_5134.field_23717, 64.0);
    }

    /**
     * Left empty: chasing and capture are driven from the tick override instead.
     */
    @Override
    protected void method_5959() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Everything below needs a server level, so the entity is inert on the client.
        if (!(this.method_73183() instanceof class_3218 level)) return;
        if (++this.life > 7200
                || level.method_8530()
                || SurveyDirector.state() == null) {
            this.method_31472();
            return;
        }
        class_3222 target = nearestTarget(level);
        if (target == null) {
            // The grace period lets a freshly spawned chainman wait 20 seconds for a target before
            // leaving.
            if (this.life > 400) this.method_31472();
            return;
        }
        this.method_5988().method_6226(target, 30.0F, 30.0F);
        // Compares squared distances, so 1.4 blocks becomes 1.96 and no square root is needed.
        if (this.method_5858(target) < 1.4 * 1.4) {
            capture(level, target);
            return;
        }
        // Path requests are throttled to once every 20 ticks unless method_6357 reports true, in
        // which case a new one is issued at once.
        if (--this.repath <= 0 || this.method_5942().method_6357()) {
            this.repath = 20;
            this.method_5942().method_6335(target, 0.85);
        }
        if (this.life % 60 == 0) {
            level.method_8396(null, this.method_24515(),
                    class_3417.field_24064, class_3419.field_15251,
                    0.5F, 0.6F);
        }
    }

    @Nullable
    private class_3222 nearestTarget(class_3218 level) {
        class_3222 best = null;
        // Starting at 64 squared (4096) rejects anyone 64 or more blocks away. The strict < keeps
        // the earliest listed player on a tie.
        double bestDist = 64.0 * 64.0;
        for (class_3222 player : level.method_18456()) {
            if (player.method_7325() || player.method_68878()
                    || !player.method_5805()) {
                continue;
            }
            double dist = this.method_5858(player);
            if (dist < bestDist) {
                bestDist = dist;
                best = player;
            }
        }
        return best;
    }

    /**
     * The effect, the first sound and the message happen even when no destination is found. In
     * that case the player stays put and is still told they were carried.
     */
    private void capture(class_3218 level, class_3222 player) {
        class_2338 to =
                SurveyDirector.captureDestination(level, player);
        // 70 ticks at amplifier 0, with both boolean flags false.
        player.method_6092(
                new class_1293(class_1294.field_5919, 70, 0, false, false));
        level.method_8396(null, player.method_24515(),
                class_3417.field_24063, class_3419.field_15251, 0.8F, 0.5F);
        if (to != null) {
            player.method_5848();
            // Lands on the block centre (+0.5 on x and z), keeps the player's yaw and sets pitch
            // to 0.
            player.method_48105(level,
                    to.method_10263() + 0.5, to.method_10264(),
                    to.method_10260() + 0.5, Set.of(),
                    player.method_36454(), 0.0F, true);
            player.method_38785();
            level.method_8396(null, to, class_3417.field_17484,
                    class_3419.field_15248, 0.8F, 0.7F);
        }
        player.method_7353(
                class_2561.method_43470(
                        "You have been carried to the next station.")
                        .method_27695(class_124.field_1080,
                                class_124.field_1056),
                true);
        // Runs last, so one chainman captures at most once.
        this.method_31472();
    }

    @Override
    protected class_1269 method_5992(class_1657 player,
                                       class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source,
                                 float amount) {
        // Only sources carrying the field_42242 tag reach normal damage handling. Every other hit
        // is refused with false.
        if (source.method_48789(class_8103.field_42242)) {
            return super.method_64397(level, source, amount);
        }
        return false;
    }

    @Override
    public boolean method_5931() { return false; }

    @Override
    public boolean method_31746() { return false; }

    @Override
    public boolean method_5974(double distance) { return true; }
}
