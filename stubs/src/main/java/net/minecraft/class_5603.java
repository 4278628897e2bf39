// Stand-in for Minecraft's net.minecraft.client.model.ModelTransform (ModelTransform): a part's pivot; only the origin is named, and nothing reads it.
package net.minecraft;

public final class class_5603 {
    public static final class_5603 field_27701 = new class_5603();
}
