// Stand-in for Minecraft's net.minecraft.server.command.ServerCommandSource (ServerCommandSource): a command run by the player; feedback goes to the player.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    public final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public MinecraftServer method_9211() { return server; }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { player.method_64398(feedback.get()); }

    public boolean hasPermissionLevel(int level) { return player.permissionLevel >= level; }
}
