// Stand-in for Minecraft's net.minecraft.client.network.ClientPlayerEntity (ClientPlayerEntity): the local player on the client side, reduced to its skin.
package net.minecraft;

public class class_746 {
    /** Host setting: the default slim skin instead of the wide one (system property standin.skin=slim). */
    public boolean slim = "slim".equals(System.getProperty("standin.skin"));

    public class_8685 method_52814() {
        return !slim ? class_1068.method_62620() : new class_8685(
                () -> class_2960.method_60655("minecraft", "textures/entity/player/slim/alex.png"), class_7920.field_41122);
    }
}
