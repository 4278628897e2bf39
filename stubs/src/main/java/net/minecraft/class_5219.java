// Stand-in for Minecraft's net.minecraft.world.SaveProperties (SaveProperties).
package net.minecraft;

public interface class_5219 {
    String method_150();
}
