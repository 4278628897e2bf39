/*
 * Reads mod assets from the test class path. It checks that every model reference in the item and
 * blockstate files names an existing model whose textures are 16x16 images, that each id has a
 * language entry, and that the two entity textures are 64x64. res fails the test on a missing
 * resource, and models recurses from definition files into model files and then into their
 * textures.
 */
package dev.surveyed.client;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class AssetsTest {
    private URL res(String path) {
        // Stripping the surveyed: prefix lets namespaced references resolve to paths under
        // assets/surveyed.
        URL u = getClass().getClassLoader().getResource("assets/surveyed/" + path.replace("surveyed:", ""));
        assertNotNull(u, path);
        return u;
    }

    private JsonObject json(String path) throws Exception {
        try (var r = new InputStreamReader(res(path).openStream())) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void size(String png, int side) throws Exception {
        var i = ImageIO.read(res("textures/" + png + ".png"));
        // The file name is the assertion message, so a wrong size names the texture.
        assertArrayEquals(new int[]{side, side}, new int[]{i.getWidth(), i.getHeight()}, png);
    }

    /** Every "model" reference under e names a mod model whose textures are 16x16 mod textures. */
    private void models(JsonElement e) throws Exception {
        // Walks arrays and objects alike, so model keys nested at any depth inside variants or
        // item definitions are all reached.
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) models(x);
        if (e.isJsonObject()) for (var en : e.getAsJsonObject().entrySet()) {
            // Only a primitive value under a model key is treated as a reference; any other value
            // is searched further.
            if (en.getKey().equals("model") && en.getValue().isJsonPrimitive()) {
                for (var t : json("models/" + en.getValue().getAsString() + ".json").getAsJsonObject("textures").entrySet())
                    size(t.getValue().getAsString(), 16);
            } else models(en.getValue());
        }
    }

    @Test
    void assetReferencesResolveAndLangNamesEverything() throws Exception {
        JsonObject lang = json("lang/en_us.json");
        for (String id : new String[]{"survey_stake", "theodolite", "benchmark", "plaster", "plaster_slab", "plaster_stairs", "survey_rod"}) {
            // survey_rod has no blockstate file and its name is under the item. prefix, while the
            // blocks are named under block.
            boolean rod = id.equals("survey_rod");
            models(json("items/" + id + ".json"));
            if (!rod) models(json("blockstates/" + id + ".json"));
            assertTrue(lang.has((rod ? "item" : "block") + ".surveyed." + id), id);
        }
        for (String id : new String[]{"surveyor", "tenant", "chainman"}) assertTrue(lang.has("entity.surveyed." + id), id);
        size("entity/surveyor", 64);
        size("entity/chainman", 64);
    }
}
