// Stand-in for Minecraft's net.minecraft.entity.effect.StatusEffect (StatusEffect).
package net.minecraft;

public final class class_1291 {
}
