// Stand-in for Minecraft's net.minecraft.world.WorldProperties (WorldProperties): only its SpawnPoint record is used.
package net.minecraft;

public interface class_5217 {
    record class_12064(class_4208 comp_4915) {}
}
