// Stand-in for Minecraft's net.minecraft.client.render.fog.FogModifier (FogModifier): sets the fog distances for one kind of surroundings.
package net.minecraft;

public abstract class class_11400 {
    public abstract void method_42591(class_7285 data, class_4184 camera, class_638 world, float viewDistance, class_9779 tickCounter);
}
