// Stand-in for Minecraft's net.minecraft.block.BarrelBlock (BarrelBlock): faces any of six ways and holds a 27-slot inventory.
package net.minecraft;

public class class_3708 extends class_2248 {
    public static final class_2754<class_2350> field_16320 = class_2754.of("facing", class_2350.values());

    public class_3708(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_16320);
    }
}
