// Stand-in host: boots the mod as Fabric Loader would, runs the integrated server, and performs the player's actions for the start and the tests.
package standin.game;

import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_8103;
import net.minecraft.server.MinecraftServer;

public final class Game {
    public static MinecraftServer server;

    /** Calls the mods' entry points (once), then starts the server on the game folder's world "world". */
    public static MinecraftServer start() throws Exception {
        FabricLoader.getInstance().initializeMods();
        server = new MinecraftServer(FabricLoader.getInstance().getGameDir(), "world");
        return server;
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    public static void stop() throws Exception {
        server.stop();
        server = null;
    }

    public static class_3222 player() { return server.player; }
    public static class_3218 world() { return server.method_30002(); }
    public static int command(String line) { return server.execute(line); }

    private static class_3965 hitTop(class_2338 pos) { return new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false); }

    /** Places the block item into pos (as if clicking pos when it is replaceable). */
    public static class_1269 place(class_1747 item, class_2338 pos) {
        class_1838 ctx = new class_1838(world(), player(), new class_1799(item), hitTop(pos));
        return item.method_7712(new class_1750(ctx));
    }

    /** Uses an item on the top face of the block at pos, in the given world (the server's, or the client's). */
    public static class_1269 useItemOn(class_1937 world, class_1792 item, class_2338 pos) {
        return item.method_7884(new class_1838(world, player(), new class_1799(item), hitTop(pos)));
    }

    /** Right-clicks the block at pos, in the given world (the server's, or the client's). */
    public static class_1269 useBlock(class_1937 world, class_2338 pos) {
        return world.method_8320(pos).onUse(world, pos, player(), hitTop(pos));
    }

    public static class_1269 interact(class_1308 mob) { return mob.interact(player(), class_1268.field_5808); }

    /** A player's attack, or damage that bypasses invulnerability when bypass is set. */
    public static boolean damage(class_1297 target, boolean bypass, float amount) {
        class_1282 source = bypass ? new class_1282(Set.of(class_8103.field_42242), null) : new class_1282(Set.of(), player());
        return target.method_64397(world(), source, amount);
    }

    public static void kill() { damage(player(), true, Float.MAX_VALUE); }
}
