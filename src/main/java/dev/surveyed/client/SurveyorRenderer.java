/*
 * Draws Surveyor entities with SurveyorModel baked from SURVEYOR_LAYER, one fixed texture and a
 * 0.45 shadow, scaled slightly narrower and taller.
 */
package dev.surveyed.client;

import dev.surveyed.Surveyed;
import dev.surveyed.entity.Surveyor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

@Environment(EnvType.CLIENT)
public class SurveyorRenderer extends class_909<Surveyor, class_10034, class_572<class_10034>> {
    private static final class_2960 TEXTURE = Surveyed.id("textures/entity/surveyor.png");

    public SurveyorRenderer(class_5617.class_5618 context) {
        super(context, new SurveyorModel(context.method_32167(SurveyedClient.SURVEYOR_LAYER)), 0.45F);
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
        // Scales 0.92 across and 1.12 up, so a part 1 unit tall draws 1.12 tall and 0.92 wide.
        poseStack.method_22905(0.92F, 1.12F, 0.92F);
    }
}
