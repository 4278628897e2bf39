// Stand-in for Minecraft's net.minecraft.client.model.ModelData (ModelData): an unbaked model, from its root part.
package net.minecraft;

import java.util.List;

public class class_5609 {
    private final class_5610 root = new class_5610(List.of());

    public class_5610 method_32111() { return root; }
}
