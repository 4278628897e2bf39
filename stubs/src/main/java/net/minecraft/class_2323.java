// Stand-in for Minecraft's net.minecraft.block.DoorBlock (DoorBlock): facing and half; a closed door is a thin panel.
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2754<class_2350> field_10938 = class_2754.HORIZONTAL_FACING;
    public static final class_2754<class_2756> field_10946 = class_2754.of("half", class_2756.field_12607, class_2756.field_12609);

    public class_2323(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Only facing and half are declared; Minecraft's door also has open, hinge and powered
        // properties.
        builder.method_11667(field_10938, field_10946);
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_10938)) {
            case field_11043 -> method_9541(0, 0, 13, 16, 16, 16);
            case field_11035 -> method_9541(0, 0, 0, 16, 16, 3);
            case field_11039 -> method_9541(13, 0, 0, 16, 16, 16);
            default -> method_9541(0, 0, 0, 3, 16, 16);
        };
    }
}
