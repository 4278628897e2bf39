// Stand-in for Minecraft's net.minecraft.util.TypeFilter (TypeFilter): narrows a value to a type, or null.
package net.minecraft;

public interface class_5575<B, T extends B> {
    T downcast(B value);
}
