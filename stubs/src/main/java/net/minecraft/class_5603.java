// Stand-in for Minecraft's net.minecraft.client.model.ModelTransform (ModelTransform): a part's pivot point, in pixels.
package net.minecraft;

public record class_5603(float pivotX, float pivotY, float pivotZ) {
    public static final class_5603 field_27701 = new class_5603(0, 0, 0);
}
