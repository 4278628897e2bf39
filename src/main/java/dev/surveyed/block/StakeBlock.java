/*
 * A survey stake block with a horizontal facing. Placement turns it to face back toward the
 * placer, and a right-click on the server sends the player the text SurveyDirector.describeStake
 * builds for its position. The facing property is declared in method_9515 and given a default in
 * the constructor, and both must be in place before any state sets it.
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
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The survey stake. It faces the player who placed it and describes itself when right-clicked.
 */
public class StakeBlock extends class_2383 {

    public static final MapCodec<StakeBlock> CODEC = method_54094(StakeBlock::new);

    /**
     * One shared shape for all facings, so turning the stake never changes its collision or
     * outline.
     */
    private static final class_265 SHAPE = class_2248.method_66404(4, 0, 15);

    public StakeBlock(class_4970.class_2251 properties) {
        super(properties);
        // Sets the default state to face field_11043. This relies on method_9515 having already
        // added field_11177 to the state definition while the superclass constructor ran.
        method_9590(this.field_10647.method_11664().method_11657(field_11177, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2383> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Without this line, every method_11657 call on field_11177 in this class would fail,
        // because a state can only carry the properties its definition lists.
        builder.method_11667(field_11177);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Takes the placer's horizontal facing and reverses it, so a player looking one way gets a
        // stake that faces back at them.
        return method_9564().method_11657(field_11177, context.method_8042().method_10153());
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
                                      class_3965 hit) {
        // The client skips this branch, so the description is sent only once.
        if (!level.method_8608()) {
            player.method_7353(class_2561.method_43470(SurveyDirector.describeStake(pos))
                    .method_54663(0xE8D9B0), true);
        }
        return class_1269.field_5812;
    }
}
