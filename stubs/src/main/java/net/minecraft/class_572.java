// Stand-in for Minecraft's net.minecraft.client.render.entity.model.BipedEntityModel (BipedEntityModel): a humanoid of six parts whose arms and legs swing with the limbs.
package net.minecraft;

public class class_572<S extends class_10034> {
    private static final String[] PARTS = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
    // Per part: size x y z in pixels.
    private static final float[][] BOXES = {{8, 8, 8}, {8, 12, 4}, {4, 12, 4}, {4, 12, 4}, {4, 12, 4}, {4, 12, 4}};

    public final class_630 root, field_3401, field_27433, rightLeg, leftLeg;

    public class_572(class_630 root) {
        this.root = root;
        field_3401 = root.getChild("right_arm");
        field_27433 = root.getChild("left_arm");
        rightLeg = root.getChild("right_leg");
        leftLeg = root.getChild("left_leg");
    }

    /** The plain humanoid: the six parts, one cuboid each. */
    public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {
        class_5609 data = new class_5609();
        for (int i = 0; i < PARTS.length; i++)
            data.method_32111().method_32117(PARTS[i], class_5606.method_32108().cuboid(BOXES[i][0], BOXES[i][1], BOXES[i][2]), class_5603.field_27701);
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
