// Stand-in for Minecraft's net.minecraft.block.MapColor (MapColor): only named; nothing reads a colour.
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_15994 = new class_3620(), field_15996 = new class_3620(), field_16010 = new class_3620(), field_16025 = new class_3620();
}
