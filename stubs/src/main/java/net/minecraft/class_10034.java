// Stand-in for Minecraft's net.minecraft.client.render.entity.state.BipedEntityRenderState (BipedEntityRenderState): what a frame draws of a humanoid, entity and living parts folded in.
package net.minecraft;

public class class_10034 {
    public float limbSwing, limbSwingAmplitude;
    /** The label to draw (null where hasLabel declined), and the main-hand item's model definition (or null). */
    public String label;
    public class_2960 mainHandItem;
}
