// Stand-in for Minecraft's net.minecraft.client.render.entity.EntityRendererFactory (EntityRendererFactory): builds an entity type's renderer from a Context.
package net.minecraft;

import java.util.Map;
import java.util.function.Supplier;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    /** Context: the model layers, item models and camera that renderers are built with. */
    class class_5618 {
        private final Map<class_5601, Supplier<class_5607>> layers;
        final class_10442 itemModels = new class_10442();
        final class_4184 camera;

        public class_5618(Map<class_5601, Supplier<class_5607>> layers, class_4184 camera) {
            this.layers = layers;
            this.camera = camera;
        }

        /** Bakes the model registered for the layer; an unregistered layer throws. */
        public class_630 method_32167(class_5601 layer) {
            if (!layers.containsKey(layer)) throw new IllegalArgumentException("No model for layer " + layer);
            return layers.get(layer).get().bake();
        }
    }
}
