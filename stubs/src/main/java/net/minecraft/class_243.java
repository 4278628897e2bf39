// Stand-in for Minecraft's net.minecraft.util.math.Vec3d (Vec3d): a point or direction in doubles.
package net.minecraft;

public class class_243 {
    public final double x, y, z;

    public class_243(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public class_243 method_1020(class_243 v) { return new class_243(x - v.x, y - v.y, z - v.z); }
    public class_243 method_1031(double dx, double dy, double dz) { return new class_243(x + dx, y + dy, z + dz); }
    public double method_1025(class_243 v) {
        double dx = x - v.x, dy = y - v.y, dz = z - v.z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); }
    public double method_1026(class_243 v) { return x * v.x + y * v.y + z * v.z; }
    public class_243 method_1029() {
        double len = Math.sqrt(x * x + y * y + z * z);
        // Lengths below 1.0E-4 give a zero vector here, while the game's Vec3d cuts off at 1.0E-5.
        return len < 1.0E-4 ? new class_243(0, 0, 0) : new class_243(x / len, y / len, z / len);
    }
    public static class_243 method_24953(class_2382 v) {
        return new class_243(v.x + 0.5, v.y + 0.5, v.z + 0.5);
    }
    public static class_243 method_24955(class_2382 v) {
        return new class_243(v.x + 0.5, v.y, v.z + 0.5);
    }
}
