// Stand-in for Minecraft's net.minecraft.block.MapColor (MapColor).
package net.minecraft;

public record class_3620(int color) {
    public static final class_3620 field_15994 = new class_3620(0xFAEE4D);
    public static final class_3620 field_15996 = new class_3620(0x8F7748);
    public static final class_3620 field_16010 = new class_3620(0xE5E533);
    public static final class_3620 field_16025 = new class_3620(0xFFFCF5);
}
