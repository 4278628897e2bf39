// Stand-in for Minecraft's net.minecraft.client.model.TexturedModelData (TexturedModelData): a model with its texture size; bakes into ModelParts.
package net.minecraft;

public record class_5607(class_5609 data, int textureWidth, int textureHeight) {
    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        return new class_5607(data, textureWidth, textureHeight);
    }

    public class_630 bake() { return data.method_32111().bake(); }
}
