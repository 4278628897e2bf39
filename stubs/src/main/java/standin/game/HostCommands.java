// Stand-in host: the player's own part as commands for the start (vanilla's tp, spawnpoint, gamemode, kill, time set, tick step, deop; place, use, useitem, interact, attack, block, entities).
package standin.game;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.Function;

import net.minecraft.*;

public final class HostCommands {
    public static void register(CommandDispatcher<class_2168> d) {
        // Coordinates and angles are absolute integers only. Vanilla /tp also takes decimals, ~
        // relative forms and targets.
        d.register(lit("tp").then(xyz(c -> say(c, teleport(c)), arg("yaw", Integer.MIN_VALUE).then(arg("pitch", -90).executes(c -> {
            String moved = teleport(c);
            Game.player().method_36456(IntegerArgumentType.getInteger(c, "yaw"));
            Game.player().method_36457(IntegerArgumentType.getInteger(c, "pitch"));
            return say(c, moved + ", facing yaw " + Game.player().yaw + ", pitch " + Game.player().pitch);
        })))));
        d.register(lit("spawnpoint").then(xyz(c -> {
            Game.player().setRespawn(class_1937.field_25179, pos(c));
            return say(c, "Set spawn point to " + pos(c) + " in minecraft:overworld for Player");
        }, null)));
        LiteralArgumentBuilder<class_2168> gamemode = lit("gamemode");
        for (class_1657.GameMode mode : class_1657.GameMode.values())
            gamemode.then(lit(mode.name().toLowerCase()).executes(c -> {
                Game.player().gameMode = mode;
                return say(c, "Set own game mode to " + mode.name().toLowerCase());
            }));
        d.register(gamemode);
        // This acts on the sender only; vanilla /deop requires a targets argument.
        d.register(lit("deop").executes(c -> {
            Game.player().permissionLevel = 0;
            return say(c, "Made Player no longer a server operator");
        }));
        d.register(lit("kill").executes(c -> {
            Game.kill();
            return say(c, "Killed Player");
        }));
        // This accepts plain ticks only. Vanilla also takes day, noon, night, midnight and
        // suffixed units.
        d.register(lit("time").then(lit("set").then(arg("time", 0).executes(c -> {
            Game.world().timeOfDay = IntegerArgumentType.getInteger(c, "time");
            return say(c, "Set the time to " + Game.world().timeOfDay);
        }))));
        d.register(lit("tick").then(lit("step").then(arg("ticks", 1).executes(c -> {
            // The ticks run at once, inside the command. Vanilla steps only a frozen game, over
            // the following ticks.
            Game.tick(IntegerArgumentType.getInteger(c, "ticks"));
            return say(c, "Stepped " + IntegerArgumentType.getInteger(c, "ticks") + " ticks");
        }))));
        d.register(byId("place", class_7923.field_41175, block -> xyz(c -> {
            class_1747 item = class_7923.field_41178.entries().values().stream()
                    .filter(i -> i instanceof class_1747 b && b.getBlock() == block).map(i -> (class_1747) i).findFirst()
                    .orElseGet(() -> new class_1747(block, new class_1792.class_1793()));
            return say(c, "Placed " + block.method_9518().getString() + ": " + Game.place(item, pos(c)));
        }, null)));
        d.register(lit("use").then(xyz(c -> Game.useBlock(Game.world(), pos(c)).method_23665() ? 1 : 0, null)));
        d.register(byId("useitem", class_7923.field_41178, item -> xyz(c -> Game.useItemOn(Game.world(), item, pos(c)).method_23665() ? 1 : 0, null)));
        d.register(lit("interact").executes(c -> reach(c, mob -> Game.interact(mob).method_23665())));
        d.register(lit("attack").executes(c -> reach(c, mob -> Game.damage(mob, false, 1))));
        d.register(lit("block").then(xyz(c -> {
            class_2586 be = Game.world().method_8321(pos(c));
            String contents = be instanceof class_2586.Container box
                    ? " holding " + Arrays.stream(box.stacks).filter(Objects::nonNull).map(HostCommands::describe).toList()
                    : be instanceof class_2586.Lectern l && l.book != null ? " holding " + describe(l.book) : "";
            return say(c, Game.world().method_8320(pos(c)) + contents);
        }, null)));
        d.register(lit("entities").executes(c -> {
            for (class_1297 e : Game.world().entities())
                say(c, e.getType() + " at " + e.method_24515() + (e instanceof class_1308 m && m.positionTarget != null ? " home " + m.positionTarget : ""));
            return Game.world().entities().size();
        }));
    }

    private static LiteralArgumentBuilder<class_2168> lit(String name) { return class_2170.method_9247(name); }

    private static ArgumentBuilder<class_2168, ?> arg(String name, int min) {
        return class_2170.method_9244(name, IntegerArgumentType.integer(min, Integer.MAX_VALUE));
    }

    /** x y z, running the command; more arguments may follow. */
    private static ArgumentBuilder<class_2168, ?> xyz(Command<class_2168> command, ArgumentBuilder<class_2168, ?> more) {
        ArgumentBuilder<class_2168, ?> z = arg("z", Integer.MIN_VALUE).executes(command);
        if (more != null) z.then(more);
        return arg("x", Integer.MIN_VALUE).then(arg("y", Integer.MIN_VALUE).then(z));
    }

    /** A literal child per registered id, e.g. place surveyed:plaster x y z. */
    private static <T> LiteralArgumentBuilder<class_2168> byId(String name, class_2378<T> registry, Function<T, ArgumentBuilder<class_2168, ?>> then) {
        LiteralArgumentBuilder<class_2168> root = lit(name);
        registry.entries().forEach((id, value) -> root.then(lit(id.toString()).then(then.apply(value))));
        return root;
    }

    private static class_2338 pos(CommandContext<class_2168> c) {
        return new class_2338(IntegerArgumentType.getInteger(c, "x"), IntegerArgumentType.getInteger(c, "y"), IntegerArgumentType.getInteger(c, "z"));
    }

    /** Walks the player to x y z (so the walked distance counts) and tells where. */
    private static String teleport(CommandContext<class_2168> c) {
        class_2338 p = pos(c);
        Game.player().walkTo(p.method_10263() + 0.5, p.method_10264(), p.method_10260() + 0.5);
        return "Teleported Player to " + p.method_10263() + ", " + p.method_10264() + ", " + p.method_10260();
    }

    /** Acts on the nearest mob within 6 blocks of the player. */
    private static int reach(CommandContext<class_2168> c, Function<class_1308, Boolean> action) {
        // A squared distance below 36 gives 6 blocks and picks the nearest mob. The game picks
        // what the crosshair hits, within a shorter default entity reach of 3 blocks.
        class_1308 mob = Game.world().entities().stream().filter(e -> e instanceof class_1308 && e.method_5858(Game.player()) < 36)
                .map(e -> (class_1308) e).min((a, b) -> Double.compare(a.method_5858(Game.player()), b.method_5858(Game.player()))).orElse(null);
        if (mob == null) return say(c, "Nobody within reach");
        return action.apply(mob) ? 1 : 0;
    }

    private static String describe(class_1799 stack) {
        class_9302 book = stack.get(class_9334.field_49606);
        return stack + (book == null ? "" : " \"" + book.title().raw() + "\"");
    }

    private static int say(CommandContext<class_2168> c, String text) {
        c.getSource().method_9226(() -> class_2561.method_43470(text), false);
        return 1;
    }
}
