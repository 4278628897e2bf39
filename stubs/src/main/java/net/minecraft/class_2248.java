// Stand-in for Minecraft's net.minecraft.block.Block (Block): states, placement state, shapes and its English name.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    public static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);
    private static final Map<String, JsonObject> LANG = new HashMap<>();

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        defaultState = field_10647.method_11664();
    }

    @Override protected MapCodec<? extends class_2248> method_53969() { return CODEC; }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    public final class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }

    public class_2680 method_9605(class_1750 context) { return method_9564(); }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_265.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** A column sizeXz pixels wide, centred, from minY to maxY pixels. */
    public static class_265 method_66404(double sizeXz, double minY, double maxY) {
        double h = sizeXz / 2;
        return method_9541(8 - h, minY, 8 - h, 8 + h, maxY, 8 + h);
    }

    /** The English name: the mod's lang file for its own blocks, the title case of the id path for vanilla ones. */
    public class_5250 method_9518() {
        // Unlike the game's Block, which returns translatable text keyed block.namespace.path for
        // the client's language, this stub returns literal text; a missing or unreadable lang
        // file, or a missing key, gives the key itself as the name.
        class_2960 id = settings.key.value;
        if (id.namespace.equals("minecraft")) {
            StringBuilder sb = new StringBuilder();
            for (String word : id.path.split("_")) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            return class_2561.method_43470(sb.toString());
        }
        String key = "block." + id.namespace + "." + id.path;
        JsonObject lang = LANG.computeIfAbsent(id.namespace, ns -> {
            try (InputStream in = class_2248.class.getClassLoader().getResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        });
        return class_2561.method_43470(lang.has(key) ? lang.get(key).getAsString() : key);
    }

    public class_2586 newBlockEntity() { return settings.blockEntity == null ? null : settings.blockEntity.get(); }

    @Override public String toString() { return "Block{" + settings.key.value + "}"; }
}
