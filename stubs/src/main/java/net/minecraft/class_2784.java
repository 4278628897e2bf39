// Stand-in for Minecraft's net.minecraft.world.border.WorldBorder (WorldBorder): a square centred on (x, z); resizing is immediate.
package net.minecraft;

public class class_2784 {
    double centerX, centerZ, size = 59999968;

    public double method_11965() { return size; }
    public void method_11969(double size) { this.size = size; }
    public void method_11978(double x, double z) { centerX = x; centerZ = z; }
    public double method_11976() { return centerX - size / 2; }
    public double method_11963() { return centerX + size / 2; }
    public double method_11958() { return centerZ - size / 2; }
    public double method_11977() { return centerZ + size / 2; }
}
