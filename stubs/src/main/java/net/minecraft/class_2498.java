// Stand-in for Minecraft's net.minecraft.sound.BlockSoundGroup (BlockSoundGroup).
package net.minecraft;

public record class_2498(String name) {
    public static final class_2498 field_11547 = new class_2498("wood");
    public static final class_2498 field_17734 = new class_2498("lantern");
    public static final class_2498 field_27203 = new class_2498("calcite");
    public static final class_2498 field_27204 = new class_2498("copper");
}
