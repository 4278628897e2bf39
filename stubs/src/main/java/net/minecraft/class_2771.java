// Stand-in for Minecraft's net.minecraft.block.enums.SlabType (SlabType).
package net.minecraft;

public enum class_2771 { field_12681 }
