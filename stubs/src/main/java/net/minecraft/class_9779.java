// Stand-in for Minecraft's net.minecraft.client.render.RenderTickCounter (RenderTickCounter): frame timing (nothing the mod reads).
package net.minecraft;

public class class_9779 {}
