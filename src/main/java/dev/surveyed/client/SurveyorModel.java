/*
 * A humanoid model for the surveyor that adds a two-piece hat to the head and damps the arms'
 * swing. createBodyLayer builds the mesh that SurveyedClient registers under SURVEYOR_LAYER, and
 * SurveyorRenderer wraps the baked parts in this class.
 */
package dev.surveyed.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10034;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;
import net.minecraft.class_630;

/**
 * The Surveyor: a humanoid with a hat (crown and brim) on the head, whose arms swing less than usual.
 */
@Environment(EnvType.CLIENT)
public class SurveyorModel extends class_572<class_10034> {

    public SurveyorModel(class_630 root) {
        super(root);
    }

    public static class_5607 createBodyLayer() {
        class_5609 mesh = class_572.method_32011(class_5605.field_27715, 0.0F);
        // Crown and brim are children of the head with a zero pivot, so they turn with it. The
        // crown is 9 units square and 4 tall, the brim 14 square and 1 thick, textured from rows
        // 32 and 46 of the 64 by 64 sheet.
        class_5610 head = mesh.method_32111().method_32116("head");
        head.method_32117("crown", class_5606.method_32108()
                        .method_32101(0, 32).method_32097(-4.5F, -11.5F, -4.5F, 9.0F, 4.0F, 9.0F),
                class_5603.field_27701);
        head.method_32117("brim", class_5606.method_32108()
                        .method_32101(0, 46).method_32097(-7.0F, -8.0F, -7.0F, 14.0F, 1.0F, 14.0F),
                class_5603.field_27701);
        return class_5607.method_32110(mesh, 64, 64);
    }

    @Override
    public void method_17087(class_10034 state) {
        // This must run after the superclass has posed the arms, or that pose would overwrite the
        // scaling; field_3654 on both arms is cut to 0.35, so a swing of 1.0 becomes 0.35.
        super.method_17087(state);
        field_3401.field_3654 *= 0.35F;
        field_27433.field_3654 *= 0.35F;
    }
}
