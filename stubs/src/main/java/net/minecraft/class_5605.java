// Stand-in for Minecraft's net.minecraft.client.model.Dilation (Dilation): how far a cuboid grows on each side, in pixels.
package net.minecraft;

public record class_5605(float amount) {
    public static final class_5605 field_27715 = new class_5605(0);
}
