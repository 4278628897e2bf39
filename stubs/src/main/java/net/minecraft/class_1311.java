// Stand-in for Minecraft's net.minecraft.entity.SpawnGroup (SpawnGroup).
package net.minecraft;

public enum class_1311 { field_17715 }
