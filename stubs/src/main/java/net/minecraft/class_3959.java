// Stand-in for Minecraft's net.minecraft.world.RaycastContext (RaycastContext): a ray from start to end; only VISUAL shapes and NONE fluids are asked for.
package net.minecraft;

public class class_3959 {
    final class_243 start, end;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public enum class_3960 { field_23142 }

    public enum class_242 { field_1348 }
}
