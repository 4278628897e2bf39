// Stand-in for Minecraft's net.minecraft.block.StairsBlock (StairsBlock): facing, half and shape; a half slab with a raised back half.
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2754<class_2350> field_11571 = class_2754.HORIZONTAL_FACING;
    public static final class_2754<class_2760> field_11572 = class_2754.of("half", class_2760.field_12617, class_2760.field_12619);
    public static final class_2754<class_2778> field_11565 = class_2754.of("shape", class_2778.values());

    public class_2510(class_2680 base, class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11571, field_11572, field_11565);
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        boolean top = state.method_11654(field_11572) == class_2760.field_12619;
        class_265 slab = top ? method_9541(0, 8, 0, 16, 16, 16) : method_9541(0, 0, 0, 16, 8, 16);
        double y1 = top ? 0 : 8, y2 = top ? 8 : 16;
        class_265 step = switch (state.method_11654(field_11571)) {
            case field_11043 -> method_9541(0, y1, 0, 16, y2, 8);
            case field_11035 -> method_9541(0, y1, 8, 16, y2, 16);
            case field_11039 -> method_9541(0, y1, 0, 8, y2, 16);
            default -> method_9541(8, y1, 0, 16, y2, 16);
        };
        return class_265.union(slab, step);
    }

    /** Mirroring also swaps left and right shapes. */
    @Override protected class_2680 mirror(class_2680 state, class_2415 mirror) {
        class_2680 out = super.mirror(state, mirror);
        if (mirror == class_2415.field_11302) return out;
        class_2778 shape = out.method_11654(field_11565);
        class_2778 swapped = switch (shape) {
            case field_12712 -> class_2778.field_12713;
            case field_12713 -> class_2778.field_12712;
            case field_12708 -> class_2778.field_12709;
            case field_12709 -> class_2778.field_12708;
            default -> shape;
        };
        return out.method_11657(field_11565, swapped);
    }
}
