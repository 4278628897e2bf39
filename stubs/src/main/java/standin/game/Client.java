// Stand-in host: the client side. A frame draws every entity of the client world through its registered renderer, then sets the fog.
package standin.game;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;

public final class Client {
    /** Settings, in chunks. */
    public static int renderDistance = 12, cloudDistance = 32;
    public static final class_4184 camera = new class_4184();
    public static class_7285 lastFog;

    private static class_638 world;
    private static class_3218 renderersFor;
    private static final Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();

    /** The client's view of the server's overworld. */
    public static class_638 world() {
        if (world == null || world.server != Game.world()) world = new class_638(Game.world());
        return world;
    }

    private static Supplier<class_5607> player(boolean slim) {
        return () -> class_5607.method_32110(class_591.createModelData(slim), 64, 64);
    }

    /** One frame from the player's eyes; returns what was submitted. A missing renderer, layer or mod texture throws. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class_11659 renderFrame() {
        class_638 w = world();
        if (renderersFor != Game.world()) {
            // Every registered renderer is built once per world, over the registered layers and the vanilla player ones.
            Map<class_5601, Supplier<class_5607>> layers = new HashMap<>(Map.of(class_5602.field_27577, player(false), class_5602.field_27581, player(true)));
            EntityModelLayerRegistry.PROVIDERS.forEach((layer, provider) -> layers.put(layer, provider::createModelData));
            class_5617.class_5618 context = new class_5617.class_5618(layers, camera);
            renderers.clear();
            EntityRendererRegistry.FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(context)));
            renderersFor = Game.world();
        }
        camera.update(Game.player());
        class_11659 queue = new class_11659();
        for (class_1297 e : List.copyOf(w.entities())) {
            class_897 r = renderers.get(e.getType());
            if (r == null) throw new IllegalStateException("No renderer for " + e.getType());
            class_10034 state = r.method_55269();
            r.method_62355(e, state, 1.0F);
            r.method_4054(state, new class_4587(), queue, new class_12075());
        }
        for (class_11659.Submission s : queue.submissions) {
            String path = "assets/" + s.texture().namespace + "/" + s.texture().path;
            if (!s.texture().namespace.equals("minecraft") && Client.class.getClassLoader().getResource(path) == null) {
                throw new IllegalStateException("Missing texture " + path);
            }
        }
        class_7285 fog = new class_7285();
        fog.field_60582 = fog.field_60584 = fog.field_60099 = renderDistance * 16;
        fog.field_60100 = cloudDistance * 16;
        new class_11398().method_42591(fog, camera, w, renderDistance * 16, new class_9779());
        lastFog = fog;
        return queue;
    }
}
