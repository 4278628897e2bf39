// Stand-in for Minecraft's net.minecraft.client.model.ModelPart (ModelPart): a baked part with its cuboids, pivot, pitch and named children.
package net.minecraft;

import java.util.List;
import java.util.Map;

public final class class_630 {
    /** A box: texture offset u, v; corner and size in pixels; grown on each side by dilation. */
    public record Cuboid(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, float dilation) {}

    public final List<Cuboid> cuboids;
    public final Map<String, class_630> children;
    public final class_5603 transform;
    public float field_3654;

    public class_630(List<Cuboid> cuboids, Map<String, class_630> children, class_5603 transform) {
        this.cuboids = cuboids;
        this.children = children;
        this.transform = transform;
    }

    public class_630 getChild(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new IllegalArgumentException("No model part " + name);
        return child;
    }
}
