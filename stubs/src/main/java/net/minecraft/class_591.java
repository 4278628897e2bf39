// Stand-in for Minecraft's net.minecraft.client.render.entity.model.PlayerEntityModel (PlayerEntityModel): the biped model of a player skin, wide or slim armed.
package net.minecraft;

public class class_591 extends class_572<class_10055> {
    public final boolean slim;

    public class_591(class_630 root, boolean slim) {
        super(root);
        this.slim = slim;
    }

    /** The biped mesh; slim arms are 3 pixels wide instead of 4. */
    public static class_5609 createModelData(class_5605 dilation, boolean slim) {
        class_5609 data = method_32011(dilation, 0);
        for (int side = -1; slim && side <= 1; side += 2) {
            data.method_32111().method_32117(side < 0 ? "right_arm" : "left_arm", class_5606.method_32108().method_32101(40, 16)
                    .cuboid(side < 0 ? -2 : -1, -2, -2, 3, 12, 4, dilation), new class_5603(5 * side, 2, 0));
        }
        return data;
    }
}
