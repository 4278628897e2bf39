// Stand-in for Minecraft's net.minecraft.block.enums.DoubleBlockHalf (DoubleBlockHalf).
package net.minecraft;

public enum class_2756 { field_12609, field_12607 }
