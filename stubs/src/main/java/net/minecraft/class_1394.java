// Stand-in for Minecraft's net.minecraft.entity.ai.goal.WanderAroundFarGoal (WanderAroundFarGoal): now and then walks to a random spot, within the position target's range when the mob has one.
package net.minecraft;

public class class_1394 extends class_1352 {
    private final class_1314 mob;
    private final double speed;

    public class_1394(class_1314 mob, double speed, float probability) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override public boolean canStart() {
        return mob.method_5942().method_6357() && mob.method_73183().method_8409().method_43048(120) == 0;
    }

    @Override public boolean shouldContinue() { return !mob.method_5942().method_6357(); }

    @Override public void start() {
        class_5819 r = mob.method_73183().method_8409();
        class_2338 center = mob.positionTarget != null ? mob.positionTarget : mob.method_24515();
        int range = mob.positionTarget != null ? mob.positionTargetRange : 10;
        int x = center.x + r.method_43048(2 * range + 1) - range;
        int z = center.z + r.method_43048(2 * range + 1) - range;
        int y = mob.method_73183().method_8624(class_2902.class_2903.field_13203, x, z);
        mob.method_5942().method_6337(x + 0.5, y, z + 0.5, speed);
    }
}
