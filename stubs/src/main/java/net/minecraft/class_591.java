// Stand-in for Minecraft's net.minecraft.client.render.entity.model.PlayerEntityModel (PlayerEntityModel): the biped model of a player skin, wide or slim armed.
package net.minecraft;

public class class_591 extends class_572<class_10055> {
    public final boolean slim;

    public class_591(class_630 root, boolean slim) {
        super(root);
        this.slim = slim;
    }

    /** The biped mesh; slim arms are 3 pixels wide instead of 4. */
    public static class_5609 createModelData(boolean slim) {
        class_5609 data = method_32011(class_5605.field_27715, 0);
        for (String arm : slim ? new String[]{"right_arm", "left_arm"} : new String[0])
            data.method_32111().method_32117(arm, class_5606.method_32108().cuboid(3, 12, 4), class_5603.field_27701);
        return data;
    }
}
