/*
 * Draws Chainman entities with a plain humanoid model baked from CHAINMAN_LAYER, one fixed texture
 * and a 0.35 shadow, stretched tall and thin. createBodyLayer supplies that layer's mesh, and it
 * must be registered under CHAINMAN_LAYER for this renderer's constructor to bake it.
 */
package dev.surveyed.client;

import dev.surveyed.Surveyed;
import dev.surveyed.entity.Chainman;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5605;
import net.minecraft.class_5607;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

@Environment(EnvType.CLIENT)
public class ChainmanRenderer extends class_909<Chainman, class_10034, class_572<class_10034>> {
    private static final class_2960 TEXTURE = Surveyed.id("textures/entity/chainman.png");

    public ChainmanRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(SurveyedClient.CHAINMAN_LAYER)), 0.35F);
    }

    /**
     * A stock humanoid mesh with no dilation on a 64 by 64 texture, with no extra parts.
     */
    public static class_5607 createBodyLayer() {
        return class_5607.method_32110(class_572.method_32011(class_5605.field_27715, 0.0F), 64, 64);
    }

    @Override
    public class_10034 method_55269() {
        return new class_10034();
    }

    @Override
    public class_2960 method_3885(class_10034 state) {
        return TEXTURE;
    }

    @Override
    protected void method_4042(class_10034 state, class_4587 poseStack) {
        // Width and depth shrink to 0.8 and height grows to 1.25, so a part 1 unit tall draws 1.25
        // tall at 0.8 of its width.
        poseStack.method_22905(0.8F, 1.25F, 0.8F);
    }
}
