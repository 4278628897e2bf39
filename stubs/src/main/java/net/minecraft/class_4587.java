// Stand-in for Minecraft's net.minecraft.client.util.math.MatrixStack (MatrixStack): the current transform, reduced to its scale.
package net.minecraft;

public class class_4587 {
    public float scaleX = 1, scaleY = 1, scaleZ = 1;

    public void method_22905(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }
}
