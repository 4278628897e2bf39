/*
 * Checks how the client draws the mod's blocks and entities in a running game. Each test spawns
 * one entity, renders a frame through Client, and inspects the single submission for texture,
 * scale, tint, label and model parts. Shadow radii are read by reflection from Client's private
 * static renderers map. The tenant test changes the client's current player and its slim flag and
 * restores both in finally.
 */
package dev.surveyed.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.surveyed.GameTestBase;
import dev.surveyed.registry.ModBlocks;
import dev.surveyed.registry.ModEntities;

import java.lang.reflect.Field;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

import standin.game.Client;
import standin.game.Game;

class ClientRenderTest extends GameTestBase {
    /**
     * Every entity spawns at the same spot; frame() depends on each test spawning only one.
     */
    private static <T extends class_1308> T spawn(class_1299<T> type) {
        T e = type.method_5883(Game.world(), class_3730.field_16467);
        e.method_5808(2, 64, 2, 0, 0);
        Game.world().method_8649(e);
        return e;
    }

    /**
     * Fails unless exactly one submission was drawn, so a test must not leave other entities in
     * view.
     */
    private static class_11659.Submission frame() {
        var s = Client.renderFrame().submissions;
        assertEquals(1, s.size());
        return s.get(0);
    }

    /**
     * Reads the private shadowRadius of the renderer that is stored for the type; get(null) works
     * only because renderers is a static field.
     */
    private static float shadow(class_1299<?> type) throws Exception {
        Field r = Client.class.getDeclaredField("renderers"), s = class_897.class.getDeclaredField("shadowRadius");
        r.setAccessible(true);
        s.setAccessible(true);
        return s.getFloat(((Map<?, ?>) r.get(null)).get(type));
    }

    private static void scale(class_11659.Submission s, float x, float y) {
        // Scale is checked as x, y, x, so width and depth must match.
        assertArrayEquals(new float[]{x, y, x}, new float[]{s.scaleX(), s.scaleY(), s.scaleZ()}, 1e-6f);
    }

    @Test
    void surveyBlocksRenderCutout() {
        for (class_2248 b : new class_2248[]{ModBlocks.SURVEY_STAKE, ModBlocks.THEODOLITE, ModBlocks.BENCHMARK})
            assertEquals(class_11515.field_60925, BlockRenderLayerMap.LAYERS.get(b));
    }

    @Test
    void surveyorDrawsHattedModelWithDampedArms() throws Exception {
        class_1308 e = spawn(ModEntities.SURVEYOR);
        // Rendering once and then moving one block along x before the checked frame gives the
        // model movement, so the limbs swing.
        Client.renderFrame();
        e.method_5808(3, 64, 2, 0, 0);
        var s = frame();
        assertEquals(class_2960.method_60655("surveyed", "textures/entity/surveyor.png"), s.texture());
        scale(s, 0.92f, 1.12f);
        assertEquals(0.45f, shadow(ModEntities.SURVEYOR));
        class_572<?> m = assertInstanceOf(SurveyorModel.class, s.model());
        var hat = m.root.getChild("head").children;
        class_630.Cuboid crown = hat.get("crown").cuboids.get(0), brim = hat.get("brim").cuboids.get(0);
        // The hat is built from two children of the head part: a 9x4x9 crown and a 14x1x14 brim.
        assertArrayEquals(new float[]{9, 4, 9, 14, 1, 14},
                new float[]{crown.sizeX(), crown.sizeY(), crown.sizeZ(), brim.sizeX(), brim.sizeY(), brim.sizeZ()});
        // Legs keep the base swing (1.4 x); arms are 0.35 x, so a quarter of the leg.
        float leg = m.rightLeg.field_3654;
        assertNotEquals(0f, leg);
        // The two arms take opposite signs: a leg angle of 0.4 would give 0.1 on field_27433 and
        // -0.1 on field_3401.
        assertEquals(leg / 4, m.field_27433.field_3654, 1e-6f);
        assertEquals(-leg / 4, m.field_3401.field_3654, 1e-6f);
    }

    @Test
    void chainmanDrawsPlainTallBiped() throws Exception {
        spawn(ModEntities.CHAINMAN);
        var s = frame();
        assertEquals(class_572.class, s.model().getClass());
        assertTrue(s.model().root.getChild("head").children.isEmpty());
        // The chainman layer must build the same data as method_32110 at 64 by 64, matching the
        // chainman texture size checked in AssetsTest.
        var l = EntityModelLayerRegistry.PROVIDERS.get(SurveyedClient.CHAINMAN_LAYER).createModelData();
        assertEquals(class_5607.method_32110(l.data(), 64, 64), l);
        assertEquals(class_2960.method_60655("surveyed", "textures/entity/chainman.png"), s.texture());
        scale(s, 0.8f, 1.25f);
        assertEquals(0.35f, shadow(ModEntities.CHAINMAN));
    }

    @Test
    void tenantWearsViewersSkinTintedWithoutLabel() {
        spawn(ModEntities.TENANT).settle(new class_2338(2, 64, 2));
        class_310 mc = class_310.method_1551();
        class_746 viewer = mc.field_1724;
        boolean wasSlim = viewer.slim;
        try {
            for (int i = 0; i < 3; i++) { // wide viewer, slim viewer, no player
                viewer.slim = i == 1;
                mc.field_1724 = i == 2 ? null : viewer;
                var s = frame();
                // A slim viewer gives their own skin texture, while a wide viewer and no viewer
                // both give the class_1068 default.
                assertEquals((i == 1 ? viewer.method_52814() : class_1068.method_62620()).comp_1626().comp_3627(), s.texture());
                assertEquals(i == 1, ((class_591) s.model()).slim);
                // The same packed tint, -2698033, and the same 0.9375 scale apply in all three
                // cases.
                assertEquals(-2698033, s.tint());
                scale(s, 0.9375f, 0.9375f);
                assertNull(s.label());
            }
        } finally {
            mc.field_1724 = viewer;
            viewer.slim = wasSlim;
        }
    }
}
