// Stand-in for Minecraft's net.minecraft.stat.Stats (Stats): the custom stat type and the custom stats read by the mod.
package net.minecraft;

public final class class_3468 {
    public static final class_3448<class_2960> field_15419 = new class_3448<>();
    public static final class_2960 field_15421 = class_2960.method_60655("minecraft", "deaths");
    public static final class_2960 field_15377 = class_2960.method_60655("minecraft", "walk_one_cm");
}
