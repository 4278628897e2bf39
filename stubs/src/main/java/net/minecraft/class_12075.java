// Stand-in for Minecraft's net.minecraft.client.render.state.CameraRenderState (CameraRenderState): the camera as a frame sees it (nothing the mod reads).
package net.minecraft;

public class class_12075 {}
