// Stand-in for Minecraft's net.minecraft.util.Formatting (Formatting): chat colours and styles.
package net.minecraft;

public enum class_124 { field_1056, field_1063, field_1080, field_1061 }
