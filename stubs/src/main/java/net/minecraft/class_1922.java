// Stand-in for Minecraft's net.minecraft.world.BlockView (BlockView): reads block states.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
}
