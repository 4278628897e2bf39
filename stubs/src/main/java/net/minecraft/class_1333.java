// Stand-in for Minecraft's net.minecraft.entity.ai.control.LookControl (LookControl): turns the mob's yaw and head toward an entity, at most maxYawChange per tick.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;
    private class_1297 target;
    private float maxYawChange;

    public class_1333(class_1308 mob) { this.mob = mob; }

    public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
        this.target = entity;
        this.maxYawChange = maxYawChange;
    }

    public void tick() {
        if (target == null) return;
        float want = (float) Math.toDegrees(Math.atan2(-(target.x - mob.x), target.z - mob.z));
        float delta = ((want - mob.yaw) % 360F + 540F) % 360F - 180F;
        float yaw = mob.yaw + Math.max(-maxYawChange, Math.min(maxYawChange, delta));
        mob.method_36456(yaw);
        mob.method_5847(yaw);
        target = null;
    }
}
