/*
 * Two end-to-end checks of launching the game with the mod. The first starts Game directly and
 * checks four things while it runs: the test class came from a non-system class loader, every mod
 * block, item and entity id resolves, mixin handlers were woven into two target classes, and a
 * survey command succeeds. The second drives GameMain through swapped standard input and output,
 * then checks the printed status line and the saved survey file. Unlike GameTestBase subclasses,
 * these tests set the game folder themselves and write no config file.
 */
package dev.surveyed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.class_11398;
import net.minecraft.class_1747;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.game.Game;
import standin.game.GameMain;

class StartTest {
    @TempDir
    Path gameDir;

    @Test
    void launcherLoadsModRegistersContentAndWeavesMixins() throws Exception {
        System.setProperty("standin.gameDir", gameDir.toString());
        Game.start();
        try {
            // Passing proves the test class was loaded through the launcher's own loader rather
            // than the JVM's system loader.
            assertNotSame(ClassLoader.getSystemClassLoader(), getClass().getClassLoader());
            // Each of these six ids must resolve in both field_41175 and field_41178, and the id
            // is the assertion message so a failure names it.
            for (String id : new String[]{"survey_stake", "theodolite", "benchmark", "plaster", "plaster_slab", "plaster_stairs"}) {
                assertNotNull(class_7923.field_41175.get(class_2960.method_60655("surveyed", id)), id);
                assertNotNull(class_7923.field_41178.get(class_2960.method_60655("surveyed", id)), id);
            }
            // The rod is an item only, so it is checked in field_41178 alone.
            assertNotNull(class_7923.field_41178.get(class_2960.method_60655("surveyed", "survey_rod")));
            for (String id : new String[]{"surveyor", "tenant", "chainman"})
                assertNotNull(class_7923.field_41177.get(class_2960.method_60655("surveyed", id)), id);
            assertTrue(woven(class_1747.class, "recordPlacement"));
            assertTrue(woven(class_11398.class, "haze"));
            assertEquals(1, Game.command("/survey status"));
        } finally {
            // Stop sits in finally so a failed assertion still shuts the game down before the next
            // test.
            Game.stop();
        }
    }

    /**
     * Weaving is detected by name: any declared method whose name contains the handler name
     * counts, so a substring match is enough.
     */
    private static boolean woven(Class<?> target, String handler) {
        return Arrays.stream(target.getDeclaredMethods()).map(Method::getName).anyMatch(n -> n.contains(handler));
    }

    @Test
    void startRunsTypedCommandsAndSavesOnStop() throws Exception {
        System.setProperty("standin.gameDir", gameDir.toString());
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The stop line makes main return after the status command has run.
        System.setIn(new ByteArrayInputStream("/survey status\nstop\n".getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            GameMain.main(new String[0]);
        } finally {
            // The real streams are restored even if main throws, so later tests print normally.
            System.setIn(in);
            System.setOut(out);
        }
        // A fresh world shows zero for every counter in the status line.
        assertTrue(printed.toString(StandardCharsets.UTF_8).contains(
                "Survey: stage quiet, 0.00 survey days, 0 stakes, 0 blocks recorded, office not recorded, copies 0"));
        // Stopping must have written the survey state under the world's data folder.
        assertTrue(Files.exists(gameDir.resolve("saves/world/data/surveyed_survey.json")));
    }
}
