/*
 * A directional survey instrument block that is placed facing back toward the placer. A
 * right-click on the server plays a sound at the block and sends the player the result of
 * SurveyDirector.sight for that level and position. State handling mirrors the stake: facing is
 * declared in method_9515 and defaulted in the constructor before placement sets it.
 */
package dev.surveyed.block;

import com.mojang.serialization.MapCodec;

import dev.surveyed.survey.SurveyDirector;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The Theodolite — a survey instrument. Right-click it to take a sighting from where it stands.
 */
public class TheodoliteBlock extends class_2383 {

    public static final MapCodec<TheodoliteBlock> CODEC = method_54094(TheodoliteBlock::new);

    /**
     * Fixed for all facings, and built from 12, 0 and 16 where the stake uses 4, 0 and 15.
     */
    private static final class_265 SHAPE = class_2248.method_66404(12, 0, 16);

    public TheodoliteBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Reverses the placer's horizontal facing, as the stake does.
        return method_9564().method_11657(field_11177, context.method_8042().method_10153());
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
                                      class_3965 hit) {
        // The pattern match skips the client and also provides the server-level type that sight
        // requires; on the client nothing is played or sent, but success is still returned.
        if (level instanceof class_3218 serverLevel) {
            // A null player makes the sound play to everyone in range, the clicker included, at
            // volume 0.6 and pitch 0.8.
            level.method_8396(null, pos, class_3417.field_26972, class_3419.field_15245, 0.6F, 0.8F);
            // With the true flag the sighting goes to the overlay slot rather than chat, so a new
            // reading replaces the last one instead of stacking.
            player.method_7353(class_2561.method_43470(SurveyDirector.sight(serverLevel, pos))
                    .method_54663(0xE8D9B0), true);
        }
        return class_1269.field_5812;
    }
}
