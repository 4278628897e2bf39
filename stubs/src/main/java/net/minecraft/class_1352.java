// Stand-in for Minecraft's net.minecraft.entity.ai.goal.Goal (Goal).
package net.minecraft;

public abstract class class_1352 {
    public abstract boolean canStart();
    public boolean shouldContinue() { return canStart(); }
    public void start() {}
    public void tick() {}
    public void stop() {}
}
