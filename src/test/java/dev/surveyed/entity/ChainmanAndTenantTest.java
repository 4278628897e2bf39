/*
 * Drives the chainman and tenant entities through game ticks. At night a chainman walks toward the
 * player; on reaching them it moves them to near the recorded office, gives an effect and an
 * overlay message, plays a sound, and is removed. Other tests cover when it ignores or gives up on
 * a player, how a tenant stays near its settled home and keeps it through a save and restart, and
 * which damage reaches all three mod entities.
 */
package dev.surveyed.entity;

import static dev.surveyed.registry.ModEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.surveyed.GameTestBase;
import dev.surveyed.survey.SurveyDirector;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

import standin.game.Game;

class ChainmanAndTenantTest extends GameTestBase {
    /**
     * Spawns at y 64 with zero yaw and pitch; callers pass .5 coordinates to put it at a block
     * centre.
     */
    private static <T extends class_1314> T spawn(class_1299<T> type, double x, double z) {
        T e = type.method_5883(Game.world(), class_3730.field_16467);
        e.method_5808(x, 64, z, 0, 0);
        Game.world().method_8649(e);
        return e;
    }

    @Test
    void chainmanHuntsThePlayerAndCarriesThemToASite() {
        class_3218 w = Game.world();
        // 14000 counts as night; the test below shows that a chainman spawned at the default time
        // is removed on its first tick.
        w.timeOfDay = 14000;
        class_3222 p = Game.player();
        SurveyDirector.state().office = new class_2338(-30, 64, -30).method_10063();
        Chainman c = spawn(CHAINMAN, 30.5, 0.5);
        Game.tick(60);
        // Within 60 ticks it has come more than ten blocks toward the player, and it has played
        // exactly one chain-step sound.
        assertTrue(c.x < 20);
        assertEquals(1, w.sounds.stream().filter(s -> s.sound().id().path.equals("block.chain.step")).count());
        // The 200-tick cap keeps a failing run from looping without end.
        for (int i = 0; i < 200 && !c.isRemoved(); i++) Game.tick(1);
        assertTrue(c.isRemoved());
        // Office -30, -30 has its block centre at -29.5, and the player must land within 3 blocks
        // of it and not below y 64.
        assertTrue(Math.abs(p.x + 29.5) <= 3 && Math.abs(p.z + 29.5) <= 3 && p.y >= 64);
        assertEquals(70, p.effects.get(class_1294.field_5919).duration());
        class_1657.Message m = p.messages.get(0);
        assertEquals("You have been carried to the next station.", m.text().getString());
        assertTrue(m.overlay());
        assertTrue(w.sounds.stream().anyMatch(s -> s.sound().id().path.equals("ui.cartography_table.take_result")));
        // the only site is now too near the player: taken again, but not moved
        double x = p.x + 2;
        p.method_5808(x, 64, p.z, 0, 0);
        p.effects.clear();
        // Spawned one block from the player, it takes them on its first tick.
        Chainman d = spawn(CHAINMAN, p.x + 1, p.z);
        Game.tick(1);
        assertTrue(d.isRemoved());
        assertEquals(x, p.x);
        // The carry still adds a second message and gives the effect again after the clear.
        assertEquals(2, p.messages.size());
        assertTrue(p.effects.containsKey(class_1294.field_5919));
    }

    @Test
    void chainmanSkipsUntakeablePlayersAndLeavesByDayByAgeAndWithoutState() throws Exception {
        class_3218 w = Game.world();
        class_3222 p = Game.player();
        Chainman day = spawn(CHAINMAN, 30.5, 0.5);
        Game.tick(1);
        assertTrue(day.isRemoved());
        w.timeOfDay = 14000;
        Chainman c = spawn(CHAINMAN, 30.5, 0.5);
        p.method_5808(-40, 64, 0.5, 0, 0); // 70 blocks off
        // The far player, then a creative one, then a spectator are all ignored, so the chainman
        // never leaves x 30.5.
        Game.tick(150);
        p.method_5808(0.5, 64, 0.5, 0, 0);
        p.gameMode = class_1657.GameMode.CREATIVE;
        Game.tick(150);
        p.gameMode = class_1657.GameMode.SPECTATOR;
        Game.tick(100);
        // After 400 ticks with no player it could take, it is still here; the next tick removes
        // it. A chainman with a player in range lasts far longer.
        assertEquals(30.5, c.x);
        assertFalse(c.isRemoved());
        Game.tick(1);
        assertTrue(c.isRemoved());
        p.gameMode = class_1657.GameMode.SURVIVAL;
        p.method_5808(0.5, 100, 0.5, 0, 0); // in range, out of reach
        Chainman old = spawn(CHAINMAN, 0.5, 0.5);
        // A player in range but out of reach keeps it for exactly 7200 ticks, and tick 7201
        // removes it.
        Game.tick(7200);
        assertFalse(old.isRemoved());
        Game.tick(1);
        assertTrue(old.isRemoved());
        Chainman last = spawn(CHAINMAN, 10.5, 0.5);
        // With the game stopped and no survey state, a world tick removes even a fresh chainman.
        Game.stop();
        w.tick();
        assertTrue(last.isRemoved());
    }

    @Test
    void tenantStaysNearItsHomeAndKeepsItAcrossARestart() throws Exception {
        class_2338 home = new class_2338(10, 64, 10);
        // The drifter is never settled, so it has no home to keep.
        Tenant t = spawn(TENANT, 10.5, 10.5), drifter = spawn(TENANT, 200.5, 0.5);
        t.settle(home);
        // Interacting with a tenant returns field_5811, not the field_5812 that the block uses
        // return.
        assertEquals(class_1269.field_5811, Game.interact(t));
        boolean moved = false, looked = false;
        for (int i = 0; i < 1200; i++) {
            Game.tick(1);
            // Every tick it stays within 5 blocks of its home centre on x and z, matching the
            // range 5 that is restored below.
            assertTrue(Math.abs(t.x - 10.5) <= 5 && Math.abs(t.z - 10.5) <= 5);
            moved |= t.x != 10.5;
            looked |= t.headYaw != 0;
        }
        assertTrue(moved && looked && !drifter.isRemoved());
        // A chainman and a surveyor are added so the restart can show that only the two tenants
        // come back.
        spawn(CHAINMAN, 50.5, 0.5);
        spawn(SURVEYOR, 60.5, 0.5).begin(class_2350.field_11034, 2, "COPY");
        Game.stop();
        Path f = gameDir.resolve("saves/world/entities.json");
        // Removing the drifter's SurveyHome entry, stored as Long.MIN_VALUE, checks that a missing
        // key also loads as no home.
        Files.writeString(f, Files.readString(f).replace(",\"SurveyHome\":" + Long.MIN_VALUE, ""));
        Game.start();
        List<class_1297> back = Game.world().entities();
        assertEquals(2, back.size());
        Tenant a = (Tenant) back.get(0), b = (Tenant) back.get(1);
        assertEquals(home, a.positionTarget);
        assertEquals(5, a.positionTargetRange);
        assertTrue(a.persistent);
        assertNull(b.positionTarget);
    }

    @Test
    void onlyDamageBypassingInvulnerabilityHurtsThemAndNoneIsLeashedOrPushed() {
        // For each type, damage that does not bypass invulnerability is refused, bypassing damage
        // removes exactly 5 health, and method_5931 is false.
        for (class_1299<? extends class_1314> type : List.of(SURVEYOR, CHAINMAN, TENANT)) {
            class_1314 e = spawn(type, 20.5, 20.5);
            float h = e.health;
            assertFalse(Game.damage(e, false, 5));
            assertTrue(Game.damage(e, true, 5));
            assertEquals(h - 5, e.health);
            assertFalse(e.method_5931());
        }
        assertFalse(spawn(SURVEYOR, 0, 0).method_5810());
    }
}
