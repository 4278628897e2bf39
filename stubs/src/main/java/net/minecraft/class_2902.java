// Stand-in for Minecraft's net.minecraft.world.Heightmap (Heightmap): its types; leaves are not modelled, so both type the same.
package net.minecraft;

public final class class_2902 {
    public enum class_2903 { field_13203 }
}
