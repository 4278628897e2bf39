// Stand-in for Minecraft's net.minecraft.world.RaycastContext (RaycastContext): a ray from start to end and which shapes stop it.
package net.minecraft;

public class class_3959 {
    final class_243 start, end;
    final class_3960 shapeType;
    final class_242 fluidHandling;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
    }

    /** COLLIDER and VISUAL use the collision shape, OUTLINE the outline shape. */
    public enum class_3960 { field_17558, field_17559, field_23142 }

    /** NONE ignores fluids; the others stop at any fluid. */
    public enum class_242 { field_1348, field_1345, field_1347 }
}
