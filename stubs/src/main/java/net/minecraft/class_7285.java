// Stand-in for Minecraft's net.minecraft.client.render.fog.FogData (FogData): the distances, in blocks, where fog starts and ends.
package net.minecraft;

public class class_7285 {
    public float field_60582, field_60584, field_60099, field_60100;
}
