// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttribute (EntityAttribute): a default value.
package net.minecraft;

public record class_1320(double fallback) {
}
