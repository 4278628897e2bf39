// Stand-in for Minecraft's net.minecraft.entity.Entity (Entity): position, rotation, world, id and removal.
package net.minecraft;

import java.util.Set;

public abstract class class_1297 {
    private static int nextId;

    private final class_1299<?> type;
    class_1937 world;
    public double x, y, z;
    public float yaw, pitch, headYaw;
    /**
     * Ids start at 0 here and come from an unsynchronised counter; Minecraft uses an atomic
     * counter whose first id is 1.
     */
    private final int id = nextId++;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() { return type; }
    public boolean isRemoved() { return removed; }

    public class_1937 method_73183() { return world; }
    public class_243 method_73189() { return new class_243(x, y, z); }
    public int method_5628() { return id; }
    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }
    public boolean method_31746() { return !removed; }

    public double method_23317() { return x; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public void method_5847(float headYaw) { this.headYaw = headYaw; }

    public class_243 method_33571() { return new class_243(x, y + type.eyeHeight, z); }

    public double method_5707(class_243 v) { return method_73189().method_1025(v); }
    public double method_5858(class_1297 e) { return method_5707(e.method_73189()); }

    /** The look vector from pitch and yaw: yaw 0 looks south (+z), 90 west (-x). */
    public class_243 method_5828(float tickProgress) {
        // tickProgress is ignored here; Minecraft interpolates from the previous tick's angles.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x; this.y = y; this.z = z;
        this.yaw = yaw; this.headYaw = yaw; this.pitch = pitch;
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        // The world and the relative-position flags are ignored and the call always succeeds,
        // unlike Minecraft's teleport.
        method_5808(x, y, z, yaw, pitch);
        return true;
    }

    public void method_5773() {}
    public boolean method_5805() { return !removed; }
    public boolean method_5810() { return true; }
    public void method_5848() {}
    public void method_38785() {}
    public void method_31472() { removed = true; }

    /** Entities take no damage unless they are living. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }

    protected abstract void method_5652(class_11372 view);
    protected abstract void method_5749(class_11368 view);
}
