// Stand-in for Fabric Loader's launch (Knot): boots Mixin with the mods' configs and runs a main class through the mixin class loader.
package standin.launch;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    private static MixinClassLoader loader;

    /** The one mixin class loader of this JVM, made (and Mixin booted) on first call. */
    public static synchronized ClassLoader loader() {
        if (loader != null) return loader;
        ClassLoader parent = Launcher.class.getClassLoader();
        MixinClassLoader l = new MixinClassLoader(parent);
        loader = l;
        MixinBootstrap.init();
        try {
            for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonElement mixins = JsonParser.parseReader(in).getAsJsonObject().get("mixins");
                    if (mixins == null) continue;
                    // We run as a client, so configs of every environment apply.
                    for (JsonElement e : mixins.getAsJsonArray()) {
                        Mixins.addConfiguration(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Without this no mixin is applied, and nothing complains.
        StandinMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        l.transformer = ((StandinMixinService) MixinService.getService()).transformerFactory().createTransformer();
        return l;
    }

    /** Runs main class args[0] (default standin.game.GameMain) through the mixin loader with the other args. */
    public static void main(String[] args) throws Throwable {
        String main = args.length > 0 ? args[0] : "standin.game.GameMain";
        String[] rest = args.length > 0 ? Arrays.copyOfRange(args, 1, args.length) : args;
        ClassLoader l = loader();
        Thread.currentThread().setContextClassLoader(l);
        try {
            Class.forName(main, true, l).getMethod("main", String[].class).invoke(null, (Object) rest);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
