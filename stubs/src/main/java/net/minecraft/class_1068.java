// Stand-in for Minecraft's net.minecraft.client.util.DefaultSkinHelper (DefaultSkinHelper): the default skin.
package net.minecraft;

public final class class_1068 {
    public static class_8685 method_62620() {
        class_2960 steve = class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png");
        return new class_8685(() -> steve, class_7920.WIDE);
    }
}
