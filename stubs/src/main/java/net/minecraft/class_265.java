// Stand-in for Minecraft's net.minecraft.util.shape.VoxelShape (VoxelShape): a list of boxes in block units (0 to 1).
package net.minecraft;

import java.util.List;

public final class class_265 {
    public static final class_265 EMPTY = new class_265(List.of());
    public static final class_265 FULL = box(0, 0, 0, 1, 1, 1);

    public final List<class_238> boxes;

    public class_265(List<class_238> boxes) { this.boxes = boxes; }

    public static class_265 box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    public static class_265 union(class_265 a, class_265 b) {
        return new class_265(java.util.stream.Stream.concat(a.boxes.stream(), b.boxes.stream()).toList());
    }

    public boolean method_1110() { return boxes.isEmpty(); }

    public boolean isFullCube() {
        return boxes.stream().anyMatch(b -> b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1);
    }

    /** True when one box covers the whole face on that side. */
    public boolean coversFace(class_2350 side) {
        // Tests each box alone, so a face covered only by several boxes together reads as
        // uncovered, unlike Minecraft.
        for (class_238 b : boxes) {
            boolean xs = b.minX <= 0 && b.maxX >= 1, ys = b.minY <= 0 && b.maxY >= 1, zs = b.minZ <= 0 && b.maxZ >= 1;
            boolean ok = switch (side) {
                case field_11036 -> b.maxY >= 1 && xs && zs;
                case field_11033 -> b.minY <= 0 && xs && zs;
                case field_11043 -> b.minZ <= 0 && xs && ys;
                case field_11035 -> b.maxZ >= 1 && xs && ys;
                case field_11039 -> b.minX <= 0 && ys && zs;
                case field_11034 -> b.maxX >= 1 && ys && zs;
            };
            if (ok) return true;
        }
        return false;
    }
}
