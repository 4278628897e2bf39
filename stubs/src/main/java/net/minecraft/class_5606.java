// Stand-in for Minecraft's net.minecraft.client.model.ModelPartBuilder (ModelPartBuilder): collects a part's cuboids.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    final List<class_630.Cuboid> cuboids = new ArrayList<>();

    public static class_5606 method_32108() { return new class_5606(); }

    public class_5606 method_32101(int u, int v) { return this; }

    /**
     * Unlike the game, offsets and texture coordinates are dropped.
     */
    public class_5606 method_32097(float x, float y, float z, float sizeX, float sizeY, float sizeZ) { return cuboid(sizeX, sizeY, sizeZ); }

    class_5606 cuboid(float sizeX, float sizeY, float sizeZ) {
        cuboids.add(new class_630.Cuboid(sizeX, sizeY, sizeZ));
        return this;
    }
}
