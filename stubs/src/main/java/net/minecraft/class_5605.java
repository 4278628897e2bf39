// Stand-in for Minecraft's net.minecraft.client.model.Dilation (Dilation): how far a cuboid grows; only none is named, and nothing reads it.
package net.minecraft;

public final class class_5605 {
    public static final class_5605 field_27715 = new class_5605();
}
