// Stand-in for Minecraft's net.minecraft.client.model.ModelPartData (ModelPartData): an unbaked part with named children; baking gives the tree of ModelParts.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final List<class_630.Cuboid> cuboids;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(List<class_630.Cuboid> cuboids) { this.cuboids = cuboids; }

    /** Adds (or replaces) the child of that name. */
    public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
        class_5610 child = new class_5610(List.copyOf(builder.cuboids));
        children.put(name, child);
        return child;
    }

    public class_5610 method_32116(String name) { return children.get(name); }

    class_630 bake() {
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.bake()));
        return new class_630(cuboids, parts);
    }
}
