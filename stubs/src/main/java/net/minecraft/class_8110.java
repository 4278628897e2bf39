// Stand-in for Minecraft's net.minecraft.entity.damage.DamageType (DamageType): only named through tags here.
package net.minecraft;

public final class class_8110 {
}
