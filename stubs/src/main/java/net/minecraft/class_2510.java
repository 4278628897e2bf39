// Stand-in for Minecraft's net.minecraft.block.StairsBlock (StairsBlock): facing, half and shape; a half slab with a raised back half (only bottom, straight stairs are ever placed).
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2754<class_2350> field_11571 = class_2754.HORIZONTAL_FACING;
    public static final class_2754<class_2760> field_11572 = class_2754.of("half", class_2760.field_12617);
    public static final class_2754<class_2778> field_11565 = class_2754.of("shape", class_2778.field_12710);

    public class_2510(class_2680 base, class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Minecraft's stairs also have a waterlogged property, and their half and shape take more
        // than the one value here.
        builder.method_11667(field_11571, field_11572, field_11565);
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 step = switch (state.method_11654(field_11571)) {
            case field_11043 -> method_9541(0, 8, 0, 16, 16, 8);
            case field_11035 -> method_9541(0, 8, 8, 16, 16, 16);
            case field_11039 -> method_9541(0, 8, 0, 8, 16, 16);
            default -> method_9541(8, 8, 0, 16, 16, 16);
        };
        return class_265.union(method_9541(0, 0, 0, 16, 8, 16), step);
    }
}
