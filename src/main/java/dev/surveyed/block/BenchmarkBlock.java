/*
 * A flat survey marker block. Right-clicking it sends the player, as a tinted message, the text
 * SurveyDirector.describeBenchmark builds for its position. Its shape is one constant thin box,
 * whatever the block state.
 */
package dev.surveyed.block;

import com.mojang.serialization.MapCodec;

import dev.surveyed.survey.SurveyDirector;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The Benchmark — a low survey marker. Right-click it to read its description.
 */
public class BenchmarkBlock extends class_2248 {

    public static final MapCodec<BenchmarkBlock> CODEC = method_54094(BenchmarkBlock::new);

    /**
     * Corners 2,0,2 and 14,1,14 in sixteenths of a block, giving an inset of 2 on every side and a
     * height of 1.
     */
    private static final class_265 SHAPE = class_2248.method_9541(2, 0, 2, 14, 1, 14);

    public BenchmarkBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
                                      class_3965 hit) {
        // Only the server-side call sends the message, so the player sees it once; the success
        // result is still returned on both sides.
        if (!level.method_8608()) {
            player.method_7353(class_2561.method_43470(SurveyDirector.describeBenchmark(pos))
                    .method_54663(0xD9B26A), true);
        }
        return class_1269.field_5812;
    }
}
