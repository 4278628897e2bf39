// Stand-in for Minecraft's net.minecraft.client.model.ModelPart (ModelPart): a baked part with its cuboids, pitch and named children.
package net.minecraft;

import java.util.List;
import java.util.Map;

public final class class_630 {
    /** A box's size in pixels. */
    public record Cuboid(float sizeX, float sizeY, float sizeZ) {}

    public final List<Cuboid> cuboids;
    public final Map<String, class_630> children;
    public float field_3654;

    public class_630(List<Cuboid> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 getChild(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new IllegalArgumentException("No model part " + name);
        return child;
    }
}
