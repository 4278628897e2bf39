// Stand-in for Minecraft's net.minecraft.client.item.ItemModelManager (ItemModelManager): finds the model definition of a stack's item.
package net.minecraft;

public class class_10442 {
    /** The item's model definition, assets/<ns>/items/<path>.json; a mod item without one throws. */
    public class_2960 resolve(class_1799 stack) {
        class_2960 id = class_7923.field_41178.method_10221(stack.getItem());
        String path = "assets/" + id.namespace + "/items/" + id.path + ".json";
        if (!id.namespace.equals("minecraft") && getClass().getClassLoader().getResource(path) == null) {
            throw new IllegalStateException("Missing item model definition " + path);
        }
        return class_2960.method_60655(id.namespace, "items/" + id.path);
    }
}
