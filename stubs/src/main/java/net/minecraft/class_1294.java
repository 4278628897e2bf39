// Stand-in for Minecraft's net.minecraft.entity.effect.StatusEffects (StatusEffects).
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5919 = class_6880.of("blindness", new class_1291());
}
