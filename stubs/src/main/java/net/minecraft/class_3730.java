// Stand-in for Minecraft's net.minecraft.entity.SpawnReason (SpawnReason).
package net.minecraft;

public enum class_3730 { field_16467, field_16459 }
