// Stand-in for Minecraft's net.minecraft.network.packet.s2c.play.PositionFlag (PositionFlag): relative teleport axes.
package net.minecraft;

public enum class_2709 {}
