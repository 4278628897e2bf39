// Stand-in for Minecraft's net.minecraft.sound.BlockSoundGroup (BlockSoundGroup): only named; nothing reads a group.
package net.minecraft;

public final class class_2498 {
    public static final class_2498 field_11547 = new class_2498(), field_17734 = new class_2498(), field_27203 = new class_2498(), field_27204 = new class_2498();
}
