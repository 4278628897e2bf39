// Stand-in for Minecraft's net.minecraft.entity.ai.goal.LookAroundGoal (LookAroundGoal): now and then turns the head to a random yaw for a second or two.
package net.minecraft;

public class class_1376 extends class_1352 {
    private final class_1308 mob;
    private float targetYaw;
    private int lookTime;

    public class_1376(class_1308 mob) { this.mob = mob; }

    @Override public boolean canStart() { return mob.method_73183().method_8409().method_43057() < 0.02F; }
    @Override public boolean shouldContinue() { return lookTime >= 0; }

    @Override public void start() {
        class_5819 r = mob.method_73183().method_8409();
        targetYaw = r.method_43057() * 360F;
        lookTime = 20 + r.method_43048(20);
    }

    @Override public void tick() {
        lookTime--;
        mob.method_5847(targetYaw);
    }
}
