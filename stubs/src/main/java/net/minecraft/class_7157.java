// Stand-in for Minecraft's net.minecraft.command.CommandRegistryAccess (CommandRegistryAccess): handed to command callbacks, unused here.
package net.minecraft;

public interface class_7157 {
}
