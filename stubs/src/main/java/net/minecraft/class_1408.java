// Stand-in for Minecraft's net.minecraft.entity.ai.pathing.EntityNavigation (EntityNavigation): walks the mob straight at its target (an entity's position when asked) along the surface, movement speed x speed per tick.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        return method_6337(entity.x, entity.y, entity.z, speed);
    }

    public void method_6340() { target = null; }

    public boolean method_6357() { return target == null; }

    /**
     * Moves in a straight line and snaps y to the column's surface, with no pathfinding or
     * collision, unlike Minecraft's path following.
     */
    public void tick() {
        class_243 to = target;
        if (to == null) return;
        double dx = to.x - mob.x, dz = to.z - mob.z;
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = mob.getAttributeValue(class_5134.field_23719) * speed;
        double nx = to.x, nz = to.z;
        if (dist > step) {
            nx = mob.x + dx / dist * step;
            nz = mob.z + dz / dist * step;
        } else {
            target = null;
        }
        if (dist > 1.0E-4) mob.method_36456((float) Math.toDegrees(Math.atan2(-dx, dz)));
        int y = mob.method_73183().method_8624(class_2902.class_2903.field_13203, (int) Math.floor(nx), (int) Math.floor(nz));
        mob.x = nx;
        mob.y = y;
        mob.z = nz;
    }
}
