/*
 * Caps the distance values that method_42591 has already written into the fog object with limits
 * taken from SurveyConfig, but only when the fog option is on and the level's method_27983 key
 * equals class_1937.field_25179. The limit slides from fogDistance to fogDistanceNight on a 0 to 1
 * night weight taken from the level time, and each field is lowered with Math.min and never
 * raised.
 */
package dev.surveyed.client.mixin;

import dev.surveyed.survey.SurveyConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11398;
import net.minecraft.class_1937;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_7285;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pulls the overworld fog closer when enabled in the config, blending
 * between the day and night distances around dusk and dawn. Distances
 * are only ever clamped down, never pushed further out.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_11398.class)
public abstract class AtmosphericFogMixin {
    /**
     * Runs at TAIL so that it sees the values the target method has finished computing and only
     * trims them.
     */
    @Inject(method = "method_42591", at = @At("TAIL"))
    private void surveyed$haze(class_7285 fog, class_4184 camera,
                                class_638 level, float renderDistance,
                                class_9779 delta,
                                CallbackInfo ci) {
        SurveyConfig c = SurveyConfig.INSTANCE;
        if (!c.fog
                || level.method_27983() != class_1937.field_25179) {
            return;
        }
        // floorMod folds the time into one 24000-tick cycle, and it stays non-negative even for
        // negative times.
        long time = Math.floorMod(level.method_8532(), 24000L);
        float night;
        // Night weight is 0 until 12000, ramps up over 1500 ticks, stays at 1 until 22500, then
        // ramps back down and reaches 0 as the cycle wraps. For example, 12750 gives 750 / 1500 =
        // 0.5.
        if (time < 12000L) {
            night = 0.0F;
        } else if (time < 13500L) {
            night = (time - 12000L) / 1500.0F;
        } else if (time < 22500L) {
            night = 1.0F;
        } else {
            night = 1.0F - (time - 22500L) / 1500.0F;
        }
        // Linear blend: with fogDistance 192, fogDistanceNight 64 and weight 0.5, end is 192 + (64
        // - 192) * 0.5 = 128, so start becomes 70.4.
        float end = c.fogDistance
                + (c.fogDistanceNight - c.fogDistance) * night;
        float start = end * 0.55F;
        // Math.min means a config value larger than the current value changes nothing.
        fog.field_60582 = Math.min(fog.field_60582, start);
        fog.field_60584 = Math.min(fog.field_60584, end);
        fog.field_60099 = Math.min(fog.field_60099, end * 3.0F);
        fog.field_60100 = Math.min(fog.field_60100, end * 3.0F);
    }
}
