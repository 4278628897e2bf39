// Stand-in for Minecraft's net.minecraft.block.enums.StairShape (StairShape).
package net.minecraft;

public enum class_2778 { field_12710 }
