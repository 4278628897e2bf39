// Stand-in for Minecraft's net.minecraft.client.render.fog.AtmosphericFogModifier (AtmosphericFogModifier): fog in clear air, from the render distance.
package net.minecraft;

public class class_11398 {
    /** Fog thickens from halfway out to the render distance, where the sky fades out too. */
    public void method_42591(class_7285 data, class_4184 camera, class_638 world, float viewDistance, class_9779 tickCounter) {
        data.field_60582 = viewDistance * 0.5F;
        data.field_60584 = data.field_60099 = viewDistance;
    }
}
