// Stand-in for Minecraft's net.minecraft.client.render.Camera (Camera): where the view is, at the focused entity's eyes.
package net.minecraft;

public class class_4184 {
    public class_243 pos = new class_243(0, 0, 0);

    public void update(class_1297 focused) { pos = focused.method_33571(); }
}
