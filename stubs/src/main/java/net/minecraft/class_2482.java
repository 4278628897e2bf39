// Stand-in for Minecraft's net.minecraft.block.SlabBlock (SlabBlock): a bottom slab (no top or double slab is ever placed).
package net.minecraft;

public class class_2482 extends class_2248 {
    public static final class_2754<class_2771> field_11501 = class_2754.of("type", class_2771.field_12681);

    public class_2482(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11501);
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9541(0, 0, 0, 16, 8, 16);
    }
}
