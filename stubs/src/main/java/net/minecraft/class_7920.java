// Stand-in for Minecraft's net.minecraft.entity.player.PlayerSkinType (PlayerSkinType): slim (3-pixel) or wide (4-pixel) arms.
package net.minecraft;

public enum class_7920 { field_41122, WIDE }
