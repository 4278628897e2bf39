/*
 * Registers the operator-gated "survey" command with four subcommands: status, pause, resume and
 * stage. Each handler reads the shared state from SurveyDirector.state() and returns 0 without
 * acting when it is null. pause, resume and stage change that state, then call
 * SurveyDirector.markDirty().
 */
package dev.surveyed.survey;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/** Operator commands for the survey: status, pause, resume and stage. */
public final class SurveyCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("survey")
                .requires(class_2170.method_71774(class_2170.field_31839))
                .then(class_2170.method_9247("status").executes(ctx -> {
                    SurveyState s = SurveyDirector.state();
                    // A return of 0 tells Brigadier the command failed, which happens while no
                    // survey state exists.
                    if (s == null) return 0;
                    double days = SurveyDirector.surveyDays(ctx.getSource().method_9211().method_30002());
                    ctx.getSource().method_9226(() -> class_2561.method_43470(String.format(
                            "Survey: stage %s, %.2f survey days, %d stakes, %d blocks recorded, office %s, copies %d%s",
                            SurveyState.stageName(s.stage), days, s.stakeTags.size(), s.placed.size(),
                            Documents.gridOrUnknown(s.office), s.replicas.size(),
                            s.paused ? " (paused)" : "")), false);
                    return 1;
                }))
                .then(class_2170.method_9247("pause").executes(ctx -> setPaused(ctx.getSource(), true)))
                .then(class_2170.method_9247("resume").executes(ctx -> setPaused(ctx.getSource(), false)))
                .then(class_2170.method_9247("stage").then(class_2170.method_9244("stage", IntegerArgumentType.integer(SurveyState.QUIET, SurveyState.COMPLETE))
                        .executes(ctx -> {
                            SurveyState s = SurveyDirector.state();
                            if (s == null) return 0;
                            // The argument type already limits stage to QUIET through COMPLETE, so
                            // out-of-range numbers are rejected before this handler runs.
                            int stage = IntegerArgumentType.getInteger(ctx, "stage");
                            // Fast-forward by adding bonus days, and reset the line and surveyor schedules.
                            double now = SurveyDirector.surveyDays(ctx.getSource().method_9211().method_30002());
                            // For example, if STAGE_DAYS[stage] were 5.0 and now were 3.2,
                            // bonusDays would grow by 1.81, landing just past the stage threshold.
                            // A target already reached gives a negative difference, which Math.max
                            // turns into 0, so this command never moves the survey backward.
                            s.bonusDays += Math.max(0, SurveyDirector.STAGE_DAYS[stage] - now + 0.01);
                            s.nextLineTick = 0;
                            s.nextSurveyorTick = 0;
                            SurveyDirector.markDirty();
                            ctx.getSource().method_9226(() -> class_2561.method_43470("Survey advanced toward stage "
                                    + SurveyState.stageName(stage)), true);
                            return 1;
                        }))));
    }

    /**
     * Shared by pause and resume. It only sets the paused flag and does not touch the schedules or
     * bonus days. Like stage, it passes true to broadcast its feedback, while status passes false.
     */
    private static int setPaused(class_2168 source, boolean paused) {
        SurveyState s = SurveyDirector.state();
        if (s == null) return 0;
        s.paused = paused;
        SurveyDirector.markDirty();
        source.method_9226(() -> class_2561.method_43470(paused ? "Survey paused." : "Survey resumed."), true);
        return 1;
    }

    private SurveyCommand() {}
}
