// Stand-in for Minecraft's net.minecraft.util.math.Direction (Direction): the six block faces.
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1),
    field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    public final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    /** The direction whose vector is closest to (x, y, z). */
    public static class_2350 method_10142(double x, double y, double z) {
        class_2350 best = field_11043;
        // With a zero vector this gives field_11033, since any dot product beats negative
        // infinity; Minecraft gives north.
        double bestDot = Double.NEGATIVE_INFINITY;
        for (class_2350 d : values()) {
            double dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > bestDot) { bestDot = dot; best = d; }
        }
        return best;
    }

    /** The horizontal direction a yaw looks toward: 0 is south, 90 west, 180 north, 270 east. */
    public static class_2350 fromHorizontalDegrees(double yaw) {
        int i = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[i];
    }

    public float method_10144() {
        return switch (this) {
            case field_11035 -> 0F;
            case field_11039 -> 90F;
            case field_11043 -> 180F;
            case field_11034 -> 270F;
            // Up and down give 0 here, where Minecraft gives 270.
            default -> 0F;
        };
    }

    public class_2350 method_10153() {
        return method_10142(-dx, -dy, -dz);
    }

    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034;
            case field_11034 -> field_11035;
            case field_11035 -> field_11039;
            case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public enum class_2353 {
        field_11062;

        public class_2350 method_10183(class_5819 random) {
            return new class_2350[]{field_11043, field_11034, field_11035, field_11039}[random.method_43048(4)];
        }
    }
}
