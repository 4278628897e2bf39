// Stand-in for Minecraft's net.minecraft.util.BlockMirror (BlockMirror): FRONT_BACK flips the x axis (east and west).
package net.minecraft;

public enum class_2415 { field_11301 }
