// Stand-in for Minecraft's net.minecraft.client.render.entity.state.PlayerEntityRenderState (PlayerEntityRenderState): a humanoid drawn with a player skin.
package net.minecraft;

public class class_10055 extends class_10034 {
    public class_8685 field_53520;
    public boolean field_53532;
}
