// Stand-in for Minecraft's net.minecraft.client.MinecraftClient (MinecraftClient): the local client and its player.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724 = new class_746();

    public static class_310 method_1551() { return INSTANCE; }
}
