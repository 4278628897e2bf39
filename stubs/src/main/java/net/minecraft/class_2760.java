// Stand-in for Minecraft's net.minecraft.block.enums.BlockHalf (BlockHalf).
package net.minecraft;

public enum class_2760 { field_12617 }
