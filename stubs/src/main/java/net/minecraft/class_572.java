// Stand-in for Minecraft's net.minecraft.client.render.entity.model.BipedEntityModel (BipedEntityModel): a humanoid of six parts whose arms and legs swing with the limbs.
package net.minecraft;

public class class_572<S extends class_10034> {
    private static final String[] PARTS = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
    // Per part: u, v, corner x y z, size x y z, pivot x y (64x64 skin layout).
    private static final float[][] BOXES = {
            {0, 0, -4, -8, -4, 8, 8, 8, 0, 0}, {16, 16, -4, 0, -2, 8, 12, 4, 0, 0},
            {40, 16, -3, -2, -2, 4, 12, 4, -5, 2}, {40, 16, -1, -2, -2, 4, 12, 4, 5, 2},
            {0, 16, -2, 0, -2, 4, 12, 4, -1.9F, 12}, {0, 16, -2, 0, -2, 4, 12, 4, 1.9F, 12}};

    public final class_630 root, field_3401, field_27433, rightLeg, leftLeg;

    public class_572(class_630 root) {
        this.root = root;
        field_3401 = root.getChild("right_arm");
        field_27433 = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    /** The plain humanoid: the six parts, each cuboid grown by dilation, pivots lowered by pivotOffsetY. */
    public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {
        class_5609 data = new class_5609();
        for (int i = 0; i < PARTS.length; i++) {
            float[] b = BOXES[i];
            data.method_32111().method_32117(PARTS[i], class_5606.method_32108().method_32101((int) b[0], (int) b[1])
                    .cuboid(b[2], b[3], b[4], b[5], b[6], b[7], dilation), new class_5603(b[8], b[9] + pivotOffsetY, 0));
        }
        return data;
    }

    /** Walking: arms and legs swing in opposite phase, as far as the limb swing amplitude allows. */
    public void method_17087(S state) {
        float swing = (float) Math.cos(state.limbSwing * 0.6662F) * state.limbSwingAmplitude;
        field_3401.field_3654 = -swing;
        field_27433.field_3654 = swing;
        rightLeg.field_3654 = swing * 1.4F;
        leftLeg.field_3654 = -swing * 1.4F;
    }
}
