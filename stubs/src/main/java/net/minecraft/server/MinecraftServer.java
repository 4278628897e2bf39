// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (MinecraftServer): the integrated server with one overworld and the local player; start, tick, commands and stop.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_5219;

public class MinecraftServer {
    private final Path saveDir;
    private final String levelName;
    private final class_3218 overworld;
    public final class_3222 player;
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** Loads (or makes) the world under gameDir/saves/levelName, lets the player join at the spawn, then fires SERVER_STARTED. */
    public MinecraftServer(Path gameDir, String levelName) throws Exception {
        this.levelName = levelName;
        this.saveDir = gameDir.resolve("saves").resolve(levelName);
        overworld = new class_3218(this, levelName.hashCode());
        player = new class_3222(overworld, "Player");
        player.method_5808(overworld.spawn.method_10263() + 0.5, overworld.spawn.method_10264(), overworld.spawn.method_10260() + 0.5, 0, 0);
        overworld.players.add(player);
        overworld.load(saveDir);
        standin.game.HostCommands.register(dispatcher);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25419);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public Path method_27050(class_5218 path) { return saveDir.resolve(path.relativePath()).normalize(); }
    public class_5219 method_27728() { return () -> levelName; }
    public class_3218 method_30002() { return overworld; }

    public void tick() {
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Runs a command typed by the player; a syntax error reaches the player in red. Returns the command's result, or 0. */
    public int execute(String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new class_2168(this, player));
        } catch (CommandSyntaxException e) {
            player.method_64398(class_2561.method_43470(e.getMessage()).method_27692(class_124.field_1061));
            return 0;
        }
    }

    public void stop() throws Exception {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        overworld.save(saveDir);
    }
}
